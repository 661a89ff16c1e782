// Stand-in for TMS SDK plumbing (Tencent, renamed; no registry serves it), written from its callers.
package newpackage.tmsdk.common.codec.packet;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests of the SDK's data files.
 */
public class DigestUtil {

    public static byte[] digest(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
