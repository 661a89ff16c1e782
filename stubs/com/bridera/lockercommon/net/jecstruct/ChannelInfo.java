// Stand-in for the maker's cloud protocol struct (JCE), written from its callers: tags in field
// order. The install channel of a product, sent once.
package com.bridera.lockercommon.net.jecstruct;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class ChannelInfo extends JceStruct {
    public String channel = "";
    public int productId = 0;
    public int rootFlag = 0;
    public ArrayList<String> softList = new ArrayList<String>();

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setRootFlag(int rootFlag) {
        this.rootFlag = rootFlag;
    }

    public void setSoftList(ArrayList<String> softList) {
        this.softList = softList;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(channel, 0);
        os.write(productId, 1);
        os.write(rootFlag, 2);
        os.write(softList, 3);
    }

    @Override
    public void readFrom(JceInputStream is) {
        channel = is.readString(0, false);
        productId = is.read(productId, 1, false);
        rootFlag = is.read(rootFlag, 2, false);
    }
}
