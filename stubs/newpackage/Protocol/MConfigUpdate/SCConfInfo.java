// Stand-in for the maker's cloud protocol struct newpackage.Protocol.MConfigUpdate.SCConfInfo (JCE; no registry serves it).
package newpackage.Protocol.MConfigUpdate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;

/**
 * Config update answer: the server's files.
 */
public final class SCConfInfo extends JceStruct {
    static ArrayList<ServerConfInfo> cache_vecConfInfo;

    static {
        cache_vecConfInfo = new ArrayList<ServerConfInfo>();
        cache_vecConfInfo.add(new ServerConfInfo());
    }

    public ArrayList<ServerConfInfo> vecConfInfo;

    @Override
    public JceStruct newInit() {
        return new SCConfInfo();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vecConfInfo != null) {
            os.write(vecConfInfo, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        vecConfInfo = (ArrayList<ServerConfInfo>) is.read(cache_vecConfInfo, 0, false);
    }
}
