// Stand-in for the maker's cloud protocol struct (JCE), written from its callers: tags in field
// order. A configuration update request: the config files the client holds.
package com.bridera.lockercommon.net.Protocol.MConfigUpdate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class CSConfInfo extends JceStruct {
    static ArrayList<ClientConfInfo> cache_vecInfo = new ArrayList<ClientConfInfo>();

    static {
        cache_vecInfo.add(new ClientConfInfo());
    }

    public ArrayList<ClientConfInfo> vecInfo;

    @Override
    public void writeTo(JceOutputStream os) {
        if (vecInfo != null) {
            os.write(vecInfo, 0);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void readFrom(JceInputStream is) {
        vecInfo = (ArrayList<ClientConfInfo>) is.read((Object) cache_vecInfo, 0, false);
    }
}
