/*
 * Parses one packet from the stream into version, length and payload, reading the two
 * little-endian ints first and then the payload; the stored length never sizes the read.
 */
package newpackage.tmsdk.common.codec;

import java.io.DataInputStream;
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
            DataInputStream in = new DataInputStream(stream);
            byte[] intBuffer = new byte[4];
            in.readFully(intBuffer);
            packet.version = HexUtil.bytesToInt(intBuffer);
            // Reusing intBuffer works because bytesToInt has already consumed the version bytes.
            in.readFully(intBuffer);
            packet.length = HexUtil.bytesToInt(intBuffer);
            byte[] data = new byte[16];
            // readFully throws EOFException if fewer than 16 bytes remain, so short input yields
            // null.
            in.readFully(data);
            packet.payload = data;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return packet;
    }
}
