// Stand-in for the maker's cloud protocol struct QQPIM.L.UserInfo (JCE; no registry serves it).
package QQPIM.L;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * The user and device info that reports carry.
 */
public final class UserInfo extends JceStruct {
    @Override
    public JceStruct newInit() {
        return new UserInfo();
    }

    @Override
    public void writeTo(JceOutputStream os) {
    }

    @Override
    public void readFrom(JceInputStream is) {
    }
}
