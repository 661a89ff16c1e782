// Stand-in for the maker's cloud protocol struct (JCE), written from its callers: tags in field order.
// The cloud's answer to CSFeature; retCode 0 means taken.
package JceStruct.Feature;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCFeature extends JceStruct {
    public int retCode = 0;

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(retCode, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        retCode = is.read(retCode, 0, true);
    }
}
