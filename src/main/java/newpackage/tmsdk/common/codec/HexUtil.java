/*
 * Converts between byte arrays and uppercase hex text, and between an int and four little-endian
 * bytes.
 */
package newpackage.tmsdk.common.codec;

public class HexUtil {

    public HexUtil() {
    }

    /**
     * Reads two chars per byte, high nibble first. An odd trailing char is ignored, so "ABC" gives
     * the single byte 0xAB.
     */
    public static byte[] hexToBytes(String hex) {
        int len = hex.length() / 2;
        byte[] result = new byte[len];
        char[] chars = hex.toCharArray();

        for (int i = 0; i < len; ++i) {
            int pos = i * 2;
            result[i] = (byte) (hexValue(chars[pos]) << 4 | hexValue(chars[pos + 1]));
        }

        return result;
    }

    public static final String bytesToHex(byte[] buffer) {
        if (buffer == null) {
            return "";
        } else {
            StringBuffer strbuffer = new StringBuffer(buffer.length);

            for (int i = 0; i < buffer.length; ++i) {
                String hex = Integer.toHexString(buffer[i] & 255);
                // Single-digit values get a leading zero, so byte 0x0A becomes 0A and each byte
                // always takes two chars.
                if (hex.length() < 2) {
                    strbuffer.append(0);
                }

                strbuffer.append(hex.toUpperCase());
            }

            return strbuffer.toString();
        }
    }

    /**
     * Least significant byte first, so 0x01020304 becomes {04, 03, 02, 01}.
     */
    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) (value & 255), (byte) (value >> 8 & 255), (byte) (value >> 16 & 255), (byte) (value >> 24 & 255)};
    }

    /**
     * Reverses intToBytes. Any array that is not exactly four bytes long gives 0.
     */
    public static int bytesToInt(byte[] bytes) {
        return bytes.length == 4 ? bytes[0] & 255 | (bytes[1] & 255) << 8 | (bytes[2] & 255) << 16 | (bytes[3] & 255) << 24 : 0;
    }

    /**
     * Maps only the digits 0-9 and uppercase A-F to their nibble values.
     */
    private static byte hexValue(char c) {
        String items = "0123456789ABCDEF";
        return (byte) items.indexOf(c);
    }
}
