// Stand-in for the maker's cloud protocol struct newpackage.Protocol.MConfigUpdate.CSConfInfo (JCE; no registry serves it).
package newpackage.Protocol.MConfigUpdate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceStruct_2;
import java.util.ArrayList;

/**
 * Config update request (command 108): the client's files and the update type.
 */
public final class CSConfInfo extends JceStruct {
    static ArrayList<JceStruct_2> cache_vecInfo;

    static {
        cache_vecInfo = new ArrayList<JceStruct_2>();
        cache_vecInfo.add(new ClientConfInfo());
    }

    public ArrayList<JceStruct_2> vecInfo;
    public int updatetype = 0;

    @Override
    public JceStruct newInit() {
        return new CSConfInfo();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vecInfo != null) {
            os.write(vecInfo, 0);
        }
        os.write(updatetype, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vecInfo = (ArrayList<JceStruct_2>) is.read(cache_vecInfo, 0, false);
        updatetype = is.read(updatetype, 1, false);
    }
}
