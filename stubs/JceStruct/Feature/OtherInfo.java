// Stand-in for the maker's cloud protocol struct JceStruct.Feature.OtherInfo (JCE; no registry serves it).
package JceStruct.Feature;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Extra facts sent with a statistics upload.
 */
public final class OtherInfo extends JceStruct {
    @Override
    public JceStruct newInit() {
        return new OtherInfo();
    }

    @Override
    public void writeTo(JceOutputStream os) {
    }

    @Override
    public void readFrom(JceInputStream is) {
    }
}
