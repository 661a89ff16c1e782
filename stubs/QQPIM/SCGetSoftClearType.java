// Stand-in for the maker's cloud protocol struct QQPIM.SCGetSoftClearType (JCE; no registry serves it).
package QQPIM;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;

/**
 * Answer with the soft-clear rules.
 */
public final class SCGetSoftClearType extends JceStruct {
    static ArrayList<String> cache_vecSoftClears;

    static {
        cache_vecSoftClears = new ArrayList<String>();
        cache_vecSoftClears.add("");
    }

    public ArrayList<String> vecSoftClears;

    @Override
    public JceStruct newInit() {
        return new SCGetSoftClearType();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vecSoftClears != null) {
            os.write(vecSoftClears, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        vecSoftClears = (ArrayList<String>) is.read(cache_vecSoftClears, 0, false);
    }
}
