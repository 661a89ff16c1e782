// Stand-in for the maker's cloud protocol struct newpackage.Protocol.MClean.stLang (JCE; no registry serves it).
package newpackage.Protocol.MClean;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * One rule id and category whose text is asked for.
 */
public final class stLang extends JceStruct {

    public String ruleId = "";
    public String categoryId = "";

    @Override
    public JceStruct newInit() {
        return new stLang();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (ruleId != null) {
            os.write(ruleId, 0);
        }
        if (categoryId != null) {
            os.write(categoryId, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        ruleId = is.read(ruleId, 0, false);
        categoryId = is.read(categoryId, 1, false);
    }
}
