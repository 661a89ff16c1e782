// Stand-in for the maker's cloud protocol struct (JCE), written from its callers: tags in field
// order. One config file the client holds: its id, digest and time stamp.
package com.bridera.lockercommon.net.Protocol.MConfigUpdate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ClientConfInfo extends JceStruct {
    public int fileId = 0;
    public byte[] md5Bin = new byte[0];
    public int timestamp = 0;

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(fileId, 0);
        os.write(md5Bin, 1);
        os.write(timestamp, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        fileId = is.read(fileId, 0, true);
        md5Bin = is.read(md5Bin, 1, false);
        timestamp = is.read(timestamp, 2, false);
    }
}
