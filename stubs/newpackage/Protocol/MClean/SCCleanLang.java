// Stand-in for the maker's cloud protocol struct newpackage.Protocol.MClean.SCCleanLang (JCE; no registry serves it).
package newpackage.Protocol.MClean;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;

/**
 * Rule-language answer.
 */
public final class SCCleanLang extends JceStruct {
    static ArrayList<stLangInfo> cache_vecLang;

    static {
        cache_vecLang = new ArrayList<stLangInfo>();
        cache_vecLang.add(new stLangInfo());
    }

    public ArrayList<stLangInfo> vecLang;

    @Override
    public JceStruct newInit() {
        return new SCCleanLang();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vecLang != null) {
            os.write(vecLang, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        vecLang = (ArrayList<stLangInfo>) is.read(cache_vecLang, 0, false);
    }
}
