// Stand-in for the maker's cloud protocol struct QQPIM.L.PhoneType (JCE; no registry serves it).
package QQPIM.L;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * The phone type, as reported with the user info.
 */
public final class PhoneType extends JceStruct {
    @Override
    public JceStruct newInit() {
        return new PhoneType();
    }

    @Override
    public void writeTo(JceOutputStream os) {
    }

    @Override
    public void readFrom(JceInputStream is) {
    }
}
