// Stand-in for the maker's cloud protocol struct (JCE), written from its callers: tags in field
// order. A configuration update answer: a message and the config files the cloud offers.
package com.bridera.lockercommon.net.Protocol.MConfigUpdate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SCConfInfo extends JceStruct {
    static ArrayList<ServerConfInfo> cache_vecConfInfo = new ArrayList<ServerConfInfo>();

    static {
        cache_vecConfInfo.add(new ServerConfInfo());
    }

    public Tips tips = new Tips();
    public ArrayList<ServerConfInfo> vecConfInfo;

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(tips, 0);
        if (vecConfInfo != null) {
            os.write(vecConfInfo, 1);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void readFrom(JceInputStream is) {
        Tips read = (Tips) is.read(new Tips(), 0, false);
        tips = read != null ? read : new Tips();
        vecConfInfo = (ArrayList<ServerConfInfo>) is.read((Object) cache_vecConfInfo, 1, false);
    }
}
