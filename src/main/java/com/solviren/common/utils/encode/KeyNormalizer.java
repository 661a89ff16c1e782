package com.solviren.common.utils.encode;

/**
 * Makes an XXTEA key of 16 bytes: longer keys are cut, shorter ones filled with zeros.
 */
final class KeyNormalizer {
    private KeyNormalizer() {
    }

    static byte[] normalize(byte[] key) {
        byte[] result = new byte[16];
        if (key != null)
            System.arraycopy(key, 0, result, 0, Math.min(16, key.length));
        return result;
    }
}
