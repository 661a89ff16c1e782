// Stand-in for the maker's cloud protocol struct newpackage.Protocol.MConfigUpdate.CSCleanSdk (JCE; no registry serves it).
package newpackage.Protocol.MConfigUpdate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;

/**
 * Clean-rule request (command 3556): language and the directories or packages asked about.
 */
public final class CSCleanSdk extends JceStruct {
    static ArrayList<String> cache_vecSdDir;

    static {
        cache_vecSdDir = new ArrayList<String>();
        cache_vecSdDir.add("");
    }

    public String langId = "";
    public ArrayList<String> vecSdDir;
    public int type = 0;

    @Override
    public JceStruct newInit() {
        return new CSCleanSdk();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (langId != null) {
            os.write(langId, 0);
        }
        if (vecSdDir != null) {
            os.write(vecSdDir, 1);
        }
        os.write(type, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        langId = is.read(langId, 0, false);
        vecSdDir = (ArrayList<String>) is.read(cache_vecSdDir, 1, false);
        type = is.read(type, 2, false);
    }
}
