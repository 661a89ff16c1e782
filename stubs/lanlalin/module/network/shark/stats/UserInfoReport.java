// Stand-in for the maker's cloud protocol struct lanlalin.module.network.shark.stats.UserInfoReport (JCE; no registry serves it).
package lanlalin.module.network.shark.stats;

import QQPIM.L.ChannelInfo;
import QQPIM.L.PhoneType;
import QQPIM.L.UserInfo;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * User info upload: phone type, user and channel.
 */
public final class UserInfoReport extends JceStruct {

    public PhoneType phoneType;
    public UserInfo userInfo;
    public ChannelInfo channelInfo;

    @Override
    public JceStruct newInit() {
        return new UserInfoReport();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (phoneType != null) {
            os.write(phoneType, 0);
        }
        if (userInfo != null) {
            os.write(userInfo, 1);
        }
        if (channelInfo != null) {
            os.write(channelInfo, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        phoneType = (PhoneType) is.read(new PhoneType(), 0, false);
        userInfo = (UserInfo) is.read(new UserInfo(), 1, false);
        channelInfo = (ChannelInfo) is.read(new ChannelInfo(), 2, false);
    }
}
