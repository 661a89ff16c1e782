// Stand-in for the maker's cloud protocol struct QQPIM.CSGetSoftClearType (JCE; no registry serves it).
package QQPIM;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Request for the soft-clear rules (command 822).
 */
public final class CSGetSoftClearType extends JceStruct {
    @Override
    public JceStruct newInit() {
        return new CSGetSoftClearType();
    }

    @Override
    public void writeTo(JceOutputStream os) {
    }

    @Override
    public void readFrom(JceInputStream is) {
    }
}
