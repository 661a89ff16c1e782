package com.solviren.common.utils.encode;

/**
 * XXTEA (corrected block TEA) encryption of a block of 32-bit words with a 128-bit key.
 */
final class XxteaEncoder {
    static final int DELTA = 0x9E3779B9;

    private XxteaEncoder() {
    }

    static int mx(int sum, int y, int z, int p, int e, int[] k) {
        return (((z >>> 5) ^ (y << 2)) + ((y >>> 3) ^ (z << 4))) ^ ((sum ^ y) + (k[(p & 3) ^ e] ^ z));
    }

    static int[] encrypt(int[] v, int[] k) {
        int n = v.length - 1;
        if (n < 1)
            return v;
        int z = v[n], y, sum = 0, e, p;
        int q = 6 + 52 / (n + 1);
        while (q-- > 0) {
            sum += DELTA;
            e = (sum >>> 2) & 3;
            for (p = 0; p < n; p++) {
                y = v[p + 1];
                z = v[p] += mx(sum, y, z, p, e, k);
            }
            y = v[0];
            z = v[n] += mx(sum, y, z, p, e, k);
        }
        return v;
    }
}
