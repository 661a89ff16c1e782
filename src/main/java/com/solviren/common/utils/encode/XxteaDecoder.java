package com.solviren.common.utils.encode;

/**
 * XXTEA decryption, the inverse of XxteaEncoder.
 */
final class XxteaDecoder {
    private XxteaDecoder() {
    }

    static int[] decrypt(int[] v, int[] k) {
        int n = v.length - 1;
        if (n < 1)
            return v;
        int z, y = v[0], e, p;
        int q = 6 + 52 / (n + 1);
        int sum = q * XxteaEncoder.DELTA;
        while (sum != 0) {
            e = (sum >>> 2) & 3;
            for (p = n; p > 0; p--) {
                z = v[p - 1];
                y = v[p] -= XxteaEncoder.mx(sum, y, z, p, e, k);
            }
            z = v[n];
            y = v[0] -= XxteaEncoder.mx(sum, y, z, p, e, k);
            sum -= XxteaEncoder.DELTA;
        }
        return v;
    }
}
