// Stand-in for Tencent's JCE (TAF) library, com.qq.taf.jce.JceUtil: the equality helper that
// generated structs use in equals().
package com.qq.taf.jce;

public final class JceUtil {

    private JceUtil() {
    }

    public static boolean equals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
