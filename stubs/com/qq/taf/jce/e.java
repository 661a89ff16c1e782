// Stand-in for Tencent's JCE (TAF) library: the obfuscated copy of JceOutputStream that
// JceStruct_2 structs write to.
package com.qq.taf.jce;

import java.util.Collection;

public class e extends JceOutputStream {

    public e(JceOutputStream shared) {
        super(shared);
    }

    public void a(boolean b, int tag) {
        write(b, tag);
    }

    public void a(int n, int tag) {
        write(n, tag);
    }

    public void a(String s, int tag) {
        write(s, tag);
    }

    public void a(Collection c, int tag) {
        write(c, tag);
    }
}
