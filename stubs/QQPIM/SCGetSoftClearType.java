// Stand-in for the maker's cloud protocol struct (JCE), written from its callers: tags in field order.
// The cloud's answer to CSGetSoftClearType: one clean rule (text) per app.
package QQPIM;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SCGetSoftClearType extends JceStruct {
    static ArrayList cache_vecSoftClears = new ArrayList();

    static {
        cache_vecSoftClears.add("");
    }

    public ArrayList vecSoftClears = null;

    @Override
    public void writeTo(JceOutputStream os) {
        if (vecSoftClears != null) {
            os.write(vecSoftClears, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        vecSoftClears = (ArrayList) is.read(cache_vecSoftClears, 0, false);
    }
}
