// Stand-in for Tencent's JCE (TAF) library: the obfuscated copy of JceStruct that some bundled
// structs extend, writing through a(e) and reading through a(c_2).
package com.qq.taf.jce;

public abstract class JceStruct_2 extends JceStruct {

    public abstract void a(e output);

    public abstract void a(c_2 input);

    @Override
    public void writeTo(JceOutputStream os) {
        a(new e(os));
    }

    @Override
    public void readFrom(JceInputStream is) {
        a(new c_2(is));
    }
}
