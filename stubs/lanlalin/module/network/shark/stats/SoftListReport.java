// Stand-in for the maker's cloud protocol struct lanlalin.module.network.shark.stats.SoftListReport (JCE; no registry serves it).
package lanlalin.module.network.shark.stats;

import QQPIM.L.PhoneType;
import QQPIM.L.ReqSoftReportInfo;
import QQPIM.L.UserInfo;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Installed-software upload: phone type, user and the list.
 */
public final class SoftListReport extends JceStruct {

    public PhoneType phoneType;
    public UserInfo userInfo;
    public ReqSoftReportInfo softInfo;

    @Override
    public JceStruct newInit() {
        return new SoftListReport();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (phoneType != null) {
            os.write(phoneType, 0);
        }
        if (userInfo != null) {
            os.write(userInfo, 1);
        }
        if (softInfo != null) {
            os.write(softInfo, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        phoneType = (PhoneType) is.read(new PhoneType(), 0, false);
        userInfo = (UserInfo) is.read(new UserInfo(), 1, false);
        softInfo = (ReqSoftReportInfo) is.read(new ReqSoftReportInfo(), 2, false);
    }
}
