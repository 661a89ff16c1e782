// Stand-in for the maker's dual-SIM adaptation protocol struct (JCE), written from its callers: tags
// in field order.
// One parameter value in text form, with its type code and whether it is an array.
package Protocol.MSecCloudAdapt;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SolutionParam extends JceStruct {
    public int valueType = 0;
    public int isArray = 0;
    public String value = "";

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(valueType, 0);
        os.write(isArray, 1);
        if (value != null) {
            os.write(value, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        valueType = is.read(valueType, 0, false);
        isArray = is.read(isArray, 1, false);
        value = is.readString(2, false);
    }
}
