// Stand-in for the maker's cloud protocol struct QQPIM.L.ReqSoftReportInfo (JCE; no registry serves it).
package QQPIM.L;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * The installed-software report.
 */
public final class ReqSoftReportInfo extends JceStruct {
    @Override
    public JceStruct newInit() {
        return new ReqSoftReportInfo();
    }

    @Override
    public void writeTo(JceOutputStream os) {
    }

    @Override
    public void readFrom(JceInputStream is) {
    }
}
