/*
 * Serializes a packet as version and length, each written as four little-endian bytes through
 * HexUtil.intToBytes, followed by the payload bytes.
 */
package newpackage.tmsdk.common.codec;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Packet {

    public int version;
    public int length;
    public byte[] payload;

    public Packet() {
    }

    public byte[] toBytes() {
        try {
            ByteArrayOutputStream buffered = new ByteArrayOutputStream();
            DataOutputStream outputStream = new DataOutputStream(buffered);
            outputStream.write(HexUtil.intToBytes(this.version));
            // length is written as given and not computed from payload. For example, version 1,
            // length 3 and three payload bytes give an 11-byte array.
            outputStream.write(HexUtil.intToBytes(this.length));
            outputStream.write(this.payload);
            outputStream.flush();
            return buffered.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
