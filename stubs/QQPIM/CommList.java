// Stand-in for the maker's cloud protocol struct (JCE), written from its callers: tags in field order.
// A cloud list: its rows.
package QQPIM;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class CommList extends JceStruct {
    static ArrayList cache_vctCommList = new ArrayList();

    static {
        cache_vctCommList.add(new CommElementInfo());
    }

    public ArrayList vctCommList = null;

    @Override
    public void writeTo(JceOutputStream os) {
        if (vctCommList != null) {
            os.write(vctCommList, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        vctCommList = (ArrayList) is.read(cache_vctCommList, 0, false);
    }
}
