// Stand-in for the maker's cloud protocol struct (JCE), written from its callers: tags in field order.
// A report of feature usage items (their text forms).
package JceStruct.Feature;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class CSFeature extends JceStruct {
    static ArrayList cache_vecFeature = new ArrayList();

    static {
        cache_vecFeature.add("");
    }

    public ArrayList vecFeature = null;
    public OtherInfo otherInfo = null;

    @Override
    public void writeTo(JceOutputStream os) {
        if (vecFeature != null) {
            os.write(vecFeature, 0);
        }
        if (otherInfo != null) {
            os.write(otherInfo, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        vecFeature = (ArrayList) is.read(cache_vecFeature, 0, false);
        otherInfo = (OtherInfo) is.read(new OtherInfo(), 1, false);
    }
}
