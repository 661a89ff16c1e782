/*
 * Transforms bytes with a key through a round loop over 32-bit words. The data is packed
 * little-endian into ints plus one extra word holding its length, and the key into at least four
 * ints. The rounds then update the data words in place, and the words are unpacked back to bytes.
 * Keys over 16 bytes are first replaced by Md5Hasher.digest.
 */
package com.solviren.kingmaster.operational.url;

/**
 * 数据加解密工具,每次初始化TeaCipher以后，就不允许再改变
 */
public class TeaCipher {
    private static final int SIZE = 4;
    private static final int DELTA = 1640531527;
    private static final int TEA_ROUND = 52;

    private byte[] key = null;

    /**
     * The key is fixed at construction; a null key, or a digest that came back null, makes decrypt
     * return data unchanged.
     */
    public TeaCipher(byte[] userKey) {
        key = hashKeyIfLong(userKey);
    }

    /**
     * Packs bytes little-endian, four per int, and puts 1 to 3 leftover bytes into one more int;
     * {1,2,3,4,5} gives result[0] = 0x04030201 and result[1] = 5.
     */
    private static void bytesToInts(byte[] data, int[] result) {
        int intCount = data.length >> 2;
        int index = 0;

        int firstPartCount = intCount;
        for (int i = 0; i < firstPartCount; i++) {
            result[i] = data[index++] & 0xFF;
            result[i] |= (data[index++] & 0xFF) << 8;
            result[i] |= (data[index++] & 0xFF) << 16;
            result[i] |= (data[index++] & 0xFF) << 24;
        }

        if (index < data.length) {
            result[intCount] = data[index++] & 0xFF;

            int secondPartCount = 8;
            while (index < data.length) {
                result[intCount] |= (data[index++] & 0xFF) << secondPartCount;
                secondPartCount += 8;
            }
        }
    }

    private static void intsToBytes(int[] data, int byteCount, byte[] result) {
        int intCount = result.length >> 2;
        if (intCount > byteCount) {
            intCount = byteCount;
        }

        int index = 0;

        for (int i = 0; i < intCount; i++) {
            result[index++] = (byte) (data[i] & 0xFF);
            result[index++] = (byte) ((data[i] >>> 8) & 0xFF);
            result[index++] = (byte) ((data[i] >>> 16) & 0xFF);
            result[index++] = (byte) ((data[i] >>> 24) & 0xFF);
        }

        if (byteCount > intCount && index < result.length) {
            result[index++] = (byte) (data[intCount] & 0xFF);
            int loopCount = 8;
            while (loopCount <= 24 && index < result.length) {
                result[index++] = (byte) ((data[intCount] >>> loopCount) & 0xFF);
                loopCount += 8;
            }
        }
    }

    public static byte[] hashKeyIfLong(byte[] userKey) {
        byte[] result;
        if (userKey == null || userKey.length <= 16) {
            result = userKey;
        } else {
            result = Md5Hasher.digest(userKey);
        }
        return result;
    }

    public byte[] decrypt(byte[] data) {
        if (data == null || key == null) {
            return data;
        }
        if (data.length == 0) {
            return data;
        }

        int v[];
        if (data.length % SIZE == 0) {
            // One int per four bytes, one more for a partial tail, and one last slot for the
            // length: a 5-byte input gives 3 ints with v[2] = 5.
            v = new int[(data.length >>> 2) + 1];
        } else {
            v = new int[(data.length >>> 2) + 2];
        }
        bytesToInts(data, v);
        v[v.length - 1] = data.length;

        int k[];
        if (key.length % SIZE == 0) {
            k = new int[key.length >>> 2];
        } else {
            k = new int[(key.length >>> 2) + 1];
        }

        // Keys of 12 bytes or fewer pack into fewer than 4 ints, so a 4-int array is used with
        // unused words left 0, because the key index (p & 3) ^ e runs 0..3.
        if (k.length < 4) {
            int[] nK = new int[4];

            for (int i = 0; i < k.length; i++) {
                nK[i] = 0;
            }
            k = nK;
        }
        bytesToInts(key, k);

        int y, z, sum;
        int p, rounds, e;
        int n = v.length - 1;

        z = v[n];
        y = v[0];
        // Fewer words get more rounds: with 3 words, 6 + 52 / 3 = 23 rounds.
        rounds = 6 + TEA_ROUND / v.length;
        sum = 0;
        while (rounds-- > 0) {
            sum -= DELTA;
            e = (sum >>> 2) & 3;
            for (p = 0; p < n; p++) {
                y = v[p + 1];
                z = v[p] += ((z >>> 5) ^ (y << 2)) + ((y >>> 3) ^ (z << 4)) ^ (sum ^ y) + (k[p & 3 ^ e] ^ z);
            }
            y = v[0];
            // After the loop p equals n, so the last word uses key index (n & 3) ^ e and wraps
            // around to v[0] as its right neighbour.
            z = v[n] += ((z >>> 5) ^ (y << 2)) + ((y >>> 3) ^ (z << 4)) ^ (sum ^ y) + (k[p & 3 ^ e] ^ z);
        }

        // The output is v.length * 4 bytes, so a 5-byte input comes back as 12 bytes.
        byte[] result = new byte[v.length << 2];
        intsToBytes(v, v.length, result);
        return result;
    }

}
