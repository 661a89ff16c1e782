// Stand-in for the maker's cloud protocol struct newpackage.Protocol.MClean.stLangInfo (JCE; no registry serves it).
package newpackage.Protocol.MClean;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * The text of one rule id and category.
 */
public final class stLangInfo extends JceStruct {

    public String ruleId = "";
    public String categoryId = "";
    public String langDesc = "";

    @Override
    public JceStruct newInit() {
        return new stLangInfo();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (ruleId != null) {
            os.write(ruleId, 0);
        }
        if (categoryId != null) {
            os.write(categoryId, 1);
        }
        if (langDesc != null) {
            os.write(langDesc, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        ruleId = is.read(ruleId, 0, false);
        categoryId = is.read(categoryId, 1, false);
        langDesc = is.read(langDesc, 2, false);
    }
}
