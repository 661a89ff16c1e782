// Stand-in for TMS SDK plumbing (Tencent, renamed; no registry serves it), written from its callers.
package newpackage.tmsdk.common.coder;

/**
 * Coding of the SDK's data files. They are stored plain, so the bytes pass unchanged; no caller
 * gives a key.
 */
public class CodecUtil {

    public static byte[] encode(byte[] data, byte[] key) {
        return data;
    }

    public static byte[] decode(byte[] data, byte[] key) {
        return data;
    }
}
