// Stand-in for Tencent's JCE (TAF) library, com.qq.taf.jce.JceStruct: the base of every
// tag-numbered struct that JceOutputStream writes and JceInputStream reads back.
package com.qq.taf.jce;

import java.io.Serializable;

public abstract class JceStruct implements Serializable {

    public abstract void writeTo(JceOutputStream os);

    public abstract void readFrom(JceInputStream is);

    /** A fresh instance of the same struct; structs that don't override it are made by reflection. */
    public JceStruct newInit() {
        return null;
    }

    public byte[] toByteArray() {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        return os.toByteArray();
    }
}
