// Stand-in for the maker's cloud protocol struct (JCE), written from its callers: tags in field order.
// A statistics report: its items.
package JceStruct.MMGRReport;

import QQPIM.SUI;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class CSReportInfo extends JceStruct {
    static ArrayList cache_vecSUI = new ArrayList();

    static {
        cache_vecSUI.add(new SUI());
    }

    public ArrayList vecSUI = null;

    @Override
    public void writeTo(JceOutputStream os) {
        if (vecSUI != null) {
            os.write(vecSUI, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        vecSUI = (ArrayList) is.read(cache_vecSUI, 0, false);
    }
}
