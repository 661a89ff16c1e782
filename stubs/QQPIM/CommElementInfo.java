// Stand-in for the maker's cloud protocol struct QQPIM.CommElementInfo (JCE; no registry serves it).
package QQPIM;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * One row of a cloud list; each data field is one column.
 */
public final class CommElementInfo extends JceStruct {

    public String data1 = "";
    public String data2 = "";
    public String data3 = "";
    public String data4 = "";
    public String data5 = "";
    public String data6 = "";
    public String data7 = "";
    public String data8 = "";

    @Override
    public JceStruct newInit() {
        return new CommElementInfo();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (data1 != null) {
            os.write(data1, 0);
        }
        if (data2 != null) {
            os.write(data2, 1);
        }
        if (data3 != null) {
            os.write(data3, 2);
        }
        if (data4 != null) {
            os.write(data4, 3);
        }
        if (data5 != null) {
            os.write(data5, 4);
        }
        if (data6 != null) {
            os.write(data6, 5);
        }
        if (data7 != null) {
            os.write(data7, 6);
        }
        if (data8 != null) {
            os.write(data8, 7);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        data1 = is.read(data1, 0, false);
        data2 = is.read(data2, 1, false);
        data3 = is.read(data3, 2, false);
        data4 = is.read(data4, 3, false);
        data5 = is.read(data5, 4, false);
        data6 = is.read(data6, 5, false);
        data7 = is.read(data7, 6, false);
        data8 = is.read(data8, 7, false);
    }
}
