// Stand-in for the maker's cloud protocol struct (JCE), written from its callers: the message the
// cloud sends with a config update answer.
package com.bridera.lockercommon.net.Protocol.MConfigUpdate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class Tips extends JceStruct {
    public String msg = "";

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(msg, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        msg = is.read(msg, 0, false);
    }
}
