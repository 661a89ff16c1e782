package newpackage.QQPIM;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * One element of a common list: data8 is its id, data3 and data4 its texts (each under the tag of
 * its number).
 */
public final class CommElementInfo extends JceStruct {

    public String data3 = "";
    public String data4 = "";
    public String data8 = "";

    @Override
    public JceStruct newInit() {
        return new CommElementInfo();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (data3 != null) {
            os.write(data3, 3);
        }
        if (data4 != null) {
            os.write(data4, 4);
        }
        os.write(data8, 8);
    }

    @Override
    public void readFrom(JceInputStream is) {
        data3 = is.read(data3, 3, false);
        data4 = is.read(data4, 4, false);
        data8 = is.read(data8, 8, true);
    }
}
