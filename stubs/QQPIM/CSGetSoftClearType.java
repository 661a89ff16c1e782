// Stand-in for the maker's cloud protocol struct (JCE), written from its callers: tags in field order.
// Asks the cloud how the listed apps' leftovers are to be cleaned.
package QQPIM;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class CSGetSoftClearType extends JceStruct {
    static ArrayList cache_vecSoft = new ArrayList();

    static {
        cache_vecSoft.add("");
    }

    public ArrayList vecSoft = null;

    @Override
    public void writeTo(JceOutputStream os) {
        if (vecSoft != null) {
            os.write(vecSoft, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        vecSoft = (ArrayList) is.read(cache_vecSoft, 0, false);
    }
}
