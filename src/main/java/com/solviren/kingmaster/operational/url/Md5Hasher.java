/*
 * Runs the input through a java.security.MessageDigest and returns the digest bytes; any exception
 * while getting or using the digest makes it return null instead.
 */
package com.solviren.kingmaster.operational.url;

import java.security.MessageDigest;

public class Md5Hasher {

    public static byte[] digest(byte[] input) {
        byte[] result = null;
        try {
            MessageDigest md = MessageDigest.getInstance("");
            md.update(input);
            result = md.digest();
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

}
