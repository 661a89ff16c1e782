// Stand-in for the maker's cloud protocol struct newpackage.Protocol.MConfigUpdate.SCCleanSdk (JCE; no registry serves it).
package newpackage.Protocol.MConfigUpdate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;

/**
 * Clean-rule answer: rule lines.
 */
public final class SCCleanSdk extends JceStruct {
    static ArrayList<String> cache_vecClean;

    static {
        cache_vecClean = new ArrayList<String>();
        cache_vecClean.add("");
    }

    public ArrayList<String> vecClean;

    @Override
    public JceStruct newInit() {
        return new SCCleanSdk();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vecClean != null) {
            os.write(vecClean, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        vecClean = (ArrayList<String>) is.read(cache_vecClean, 0, false);
    }
}
