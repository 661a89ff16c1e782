// Stand-in for the maker's cloud protocol struct (JCE), written from its callers: tags in field order.
// One row of a cloud list: up to ten text columns whose meaning each list defines.
package QQPIM;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CommElementInfo extends JceStruct {
    public String data1 = "";
    public String data2 = "";
    public String data3 = "";
    public String data4 = "";
    public String data5 = "";
    public String data6 = "";
    public String data7 = "";
    public String data8 = "";
    public String data9 = "";
    public String data10 = "";

    @Override
    public void writeTo(JceOutputStream os) {
        String[] data = {data1, data2, data3, data4, data5, data6, data7, data8, data9, data10};
        for (int i = 0; i < data.length; i++) {
            if (data[i] != null) {
                os.write(data[i], i);
            }
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        data1 = is.readString(0, false);
        data2 = is.readString(1, false);
        data3 = is.readString(2, false);
        data4 = is.readString(3, false);
        data5 = is.readString(4, false);
        data6 = is.readString(5, false);
        data7 = is.readString(6, false);
        data8 = is.readString(7, false);
        data9 = is.readString(8, false);
        data10 = is.readString(9, false);
    }
}
