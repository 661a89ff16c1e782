// Stand-in for the maker's cloud protocol struct newpackage.Protocol.MClean.CSCleanLang (JCE; no registry serves it).
package newpackage.Protocol.MClean;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;

/**
 * Rule-language request (command 3557).
 */
public final class CSCleanLang extends JceStruct {
    static ArrayList<stLang> cache_vecLang;

    static {
        cache_vecLang = new ArrayList<stLang>();
        cache_vecLang.add(new stLang());
    }

    public String langId = "";
    public int type = 0;
    public ArrayList<stLang> vecLang;

    @Override
    public JceStruct newInit() {
        return new CSCleanLang();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (langId != null) {
            os.write(langId, 0);
        }
        os.write(type, 1);
        if (vecLang != null) {
            os.write(vecLang, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        langId = is.read(langId, 0, false);
        type = is.read(type, 1, false);
        vecLang = (ArrayList<stLang>) is.read(cache_vecLang, 2, false);
    }
}
