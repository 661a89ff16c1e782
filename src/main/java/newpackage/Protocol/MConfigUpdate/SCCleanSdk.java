package newpackage.Protocol.MConfigUpdate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Clean rules for the SDK: vecClean (tag 0) holds rule lines in the form of the asset
 * clean_rules.txt ("group ..." and "item ..." lines).
 */
public final class SCCleanSdk extends JceStruct {

    static ArrayList cache_vecClean = new ArrayList();

    static {
        cache_vecClean.add("");
    }

    public ArrayList vecClean = null;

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
        vecClean = (ArrayList) is.read((Object) cache_vecClean, 0, false);
    }
}
