// Stand-in for the maker's cloud protocol struct (JCE), written from its callers: tags in field order.
// One statistics item: an action id, its count text, the second it happened and its parameters.
package QQPIM;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SUI extends JceStruct {
    public int id = 0;
    public String desc = "";
    public int time = 0;
    public String paramvalues = "";

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(id, 0);
        if (desc != null) {
            os.write(desc, 1);
        }
        os.write(time, 2);
        if (paramvalues != null) {
            os.write(paramvalues, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        id = is.read(id, 0, true);
        desc = is.readString(1, false);
        time = is.read(time, 2, false);
        paramvalues = is.readString(3, false);
    }
}
