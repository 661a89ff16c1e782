// Stand-in for the maker's cloud protocol struct (JCE): the channel header of a registration. It carries no fields that the
// code reads or sets, so it writes and reads nothing.
package com.bridera.lockercommon.net.jecstruct;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class Sharkfin extends JceStruct {
    @Override
    public void writeTo(JceOutputStream os) {
    }

    @Override
    public void readFrom(JceInputStream is) {
    }
}
