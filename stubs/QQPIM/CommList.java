// Stand-in for the maker's cloud protocol struct QQPIM.CommList (JCE; no registry serves it).
package QQPIM;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;

/**
 * A cloud list: its rows.
 */
public final class CommList extends JceStruct {
    static ArrayList<CommElementInfo> cache_vctCommList;

    static {
        cache_vctCommList = new ArrayList<CommElementInfo>();
        cache_vctCommList.add(new CommElementInfo());
    }

    public ArrayList<CommElementInfo> vctCommList;

    @Override
    public JceStruct newInit() {
        return new CommList();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vctCommList != null) {
            os.write(vctCommList, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        vctCommList = (ArrayList<CommElementInfo>) is.read(cache_vctCommList, 0, false);
    }
}
