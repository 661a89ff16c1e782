// Stand-in for the maker's cloud protocol struct JceStruct.MMGRReport.CSReportInfo (JCE; no registry serves it).
package JceStruct.MMGRReport;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * A security report (command 4060).
 */
public final class CSReportInfo extends JceStruct {
    @Override
    public JceStruct newInit() {
        return new CSReportInfo();
    }

    @Override
    public void writeTo(JceOutputStream os) {
    }

    @Override
    public void readFrom(JceInputStream is) {
    }
}
