// Stand-in for Tencent's JCE (TAF) library: the obfuscated copy of JceInputStream that
// JceStruct_2 structs read from.
package com.qq.taf.jce;

public class c_2 extends JceInputStream {

    public c_2(JceInputStream shared) {
        super(shared);
    }

    public boolean a(boolean b, int tag, boolean required) {
        return read(b, tag, required);
    }

    public int a(int n, int tag, boolean required) {
        return read(n, tag, required);
    }

    public String a(int tag, boolean required) {
        return readString(tag, required);
    }

    public Object a(Object proto, int tag, boolean required) {
        return read(proto, tag, required);
    }
}
