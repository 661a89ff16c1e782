// Stand-in for the maker's cloud protocol struct (JCE), written from its callers: tags in field order.
// The cloud's answer to CSConfInfo: one ServerConfInfo per file that has a newer version.
package JceStruct.MConfigUpdate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SCConfInfo extends JceStruct {
    static ArrayList cache_vecConfInfo = new ArrayList();

    static {
        cache_vecConfInfo.add(new ServerConfInfo());
    }

    public ArrayList vecConfInfo = null;

    @Override
    public void writeTo(JceOutputStream os) {
        if (vecConfInfo != null) {
            os.write(vecConfInfo, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        vecConfInfo = (ArrayList) is.read(cache_vecConfInfo, 0, false);
    }
}
