// Stand-in for the maker's cloud protocol struct (JCE), written from its callers: tags in field order.
// One cloud file the client asks about, by id, with the time stamp of its copy.
package JceStruct.MConfigUpdate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ClientConfInfo extends JceStruct {
    public int fileId = 0;
    public int timestamp = 0;

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(fileId, 0);
        os.write(timestamp, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        fileId = is.read(fileId, 0, true);
        timestamp = is.read(timestamp, 1, false);
    }
}
