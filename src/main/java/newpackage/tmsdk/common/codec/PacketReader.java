package newpackage.tmsdk.common.codec;

import java.io.IOException;
import java.io.InputStream;

public class PacketReader {

    public PacketReader() {
    }

    /**
     * Expects the layout written by Packet.toBytes; the payload buffer is always 16 bytes.
     */
    public static Packet readPacket(InputStream stream) {
        Packet packet = new Packet();

        try {
            byte[] intBuffer = new byte[4];
            stream.read(intBuffer);
            packet.version = HexUtil.bytesToInt(intBuffer);
            stream.read(intBuffer);
            packet.length = HexUtil.bytesToInt(intBuffer);
            byte[] data = new byte[16];
            stream.read(data);
            packet.payload = data;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return packet;
    }
}
