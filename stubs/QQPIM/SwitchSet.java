// Stand-in for the maker's cloud protocol struct QQPIM.SwitchSet (JCE; no registry serves it).
package QQPIM;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * A cloud switch: its id and whether it is open (1).
 */
public final class SwitchSet extends JceStruct {

    public int switchid = 0;
    public int isopen = 0;

    @Override
    public JceStruct newInit() {
        return new SwitchSet();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(switchid, 0);
        os.write(isopen, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        switchid = is.read(switchid, 0, true);
        isopen = is.read(isopen, 1, false);
    }
}
