// Stand-in for the maker's cloud protocol struct (JCE), written from its callers: tags in field order.
// A feature switch that the cloud sets: its id and whether it is on (1).
package QQPIM;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SwitchSet extends JceStruct {
    public int switchid = 0;
    public int isopen = 0;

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
