// Stand-in for the maker's cloud protocol struct QQPIM.L.ChannelInfo (JCE; no registry serves it).
package QQPIM.L;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * The install channel, as reported with the user info.
 */
public final class ChannelInfo extends JceStruct {
    @Override
    public JceStruct newInit() {
        return new ChannelInfo();
    }

    @Override
    public void writeTo(JceOutputStream os) {
    }

    @Override
    public void readFrom(JceInputStream is) {
    }
}
