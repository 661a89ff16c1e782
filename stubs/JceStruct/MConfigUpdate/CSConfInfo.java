// Stand-in for the maker's cloud protocol struct (JCE), written from its callers: tags in field order.
// Asks the cloud which of the listed files have newer versions.
package JceStruct.MConfigUpdate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class CSConfInfo extends JceStruct {
    static ArrayList cache_vecInfo = new ArrayList();

    static {
        cache_vecInfo.add(new ClientConfInfo());
    }

    public ArrayList vecInfo = null;

    @Override
    public void writeTo(JceOutputStream os) {
        if (vecInfo != null) {
            os.write(vecInfo, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        vecInfo = (ArrayList) is.read(cache_vecInfo, 0, false);
    }
}
