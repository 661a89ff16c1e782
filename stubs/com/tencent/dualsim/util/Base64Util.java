// Stand-in for a part of the dual-SIM adaptation SDK (Tencent; no registry serves it) that the first commit lacks, written from its callers.
package com.tencent.dualsim.util;

import android.util.Base64;

/**
 * Base64 with android.util.Base64 flags.
 */
public class Base64Util {

    public static String encode(byte[] data, int flags) {
        return Base64.encodeToString(data, flags);
    }

    /** Returns null for text that is no Base64. */
    public static byte[] decode(String text, int flags) {
        try {
            return Base64.decode(text, flags);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
