package newpackage.Protocol.MClean;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * The text (langDesc) of one category (categoryId) of a clean rule (ruleId).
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
        os.write(ruleId, 0);
        os.write(categoryId, 1);
        os.write(langDesc, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        ruleId = is.read(ruleId, 0, true);
        categoryId = is.read(categoryId, 1, true);
        langDesc = is.read(langDesc, 2, false);
    }
}
