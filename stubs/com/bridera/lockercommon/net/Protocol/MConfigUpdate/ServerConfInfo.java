// Stand-in for the maker's cloud protocol struct (JCE), written from its callers: tags in field
// order. One config file the cloud offers: its id, download url and whether it is a patch.
package com.bridera.lockercommon.net.Protocol.MConfigUpdate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ServerConfInfo extends JceStruct {
    public int fileId = 0;
    public String url = "";
    public boolean isIncreUpdate = false;

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(fileId, 0);
        os.write(url, 1);
        os.write(isIncreUpdate, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        fileId = is.read(fileId, 0, true);
        url = is.read(url, 1, false);
        isIncreUpdate = is.read(isIncreUpdate, 2, false);
    }
}
