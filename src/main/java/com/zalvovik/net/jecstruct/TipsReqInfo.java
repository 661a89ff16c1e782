/*
 * JceStruct request that carries a single package name, written and read as field tag 0.
 */
package com.zalvovik.net.jecstruct;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TipsReqInfo extends JceStruct implements Cloneable {

    private static final long serialVersionUID = 3956467419022059650L;

    public String pkgname = "";

    public TipsReqInfo() {
        setPkgname(this.pkgname);
    }

    public TipsReqInfo(String pkgname) {
        setPkgname(pkgname);
    }

    public void setPkgname(String pkgname) {
        this.pkgname = pkgname;
    }


    @Override
    public boolean equals(Object object) {
        boolean result = false;
        if (object == null) {
            result = false;
        } else {
            TipsReqInfo temp = (TipsReqInfo) object;
            result = JceUtil.equals(this.pkgname, temp.pkgname);
        }
        return result;
    }

    @Override
    public int hashCode() {
        int result = 0;
        try {
            throw new Exception("Need define key first!");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return result;
    }

    @Override
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException clone) {
            assert false;
        }
        return object;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // A null pkgname writes nothing, so the field is left out of the output instead of being
        // encoded.
        if (this.pkgname != null) {
            os.write(this.pkgname, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Field 0 is read as optional, which matches writeTo, since writeTo may leave the field
        // out.
        this.setPkgname(is.readString(0, false));
    }


}
