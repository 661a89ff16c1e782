// Stand-in for Tencent's JCE (TAF) library: the obfuscated copy of JceUtil's equality helper.
package com.qq.taf.jce;

public final class f {

    private f() {
    }

    public static boolean a(Object x, Object y) {
        return JceUtil.equals(x, y);
    }
}
