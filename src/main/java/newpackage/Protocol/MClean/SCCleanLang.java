package newpackage.Protocol.MClean;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Texts of clean rules in one language: vecLang (tag 0) of stLangInfo.
 */
public final class SCCleanLang extends JceStruct {

    static ArrayList cache_vecLang = new ArrayList();

    static {
        cache_vecLang.add(new stLangInfo());
    }

    public ArrayList vecLang = null;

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
        vecLang = (ArrayList) is.read((Object) cache_vecLang, 0, false);
    }
}
