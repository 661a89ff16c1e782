// Stand-in for the maker's cloud protocol struct (JCE): a registration request. It carries no fields that the
// code reads or sets, so it writes and reads nothing.
package com.bridera.lockercommon.net.Protocol.MShark;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CSRegist extends JceStruct {
    @Override
    public void writeTo(JceOutputStream os) {
    }

    @Override
    public void readFrom(JceInputStream is) {
    }
}
