// Stand-in for the maker's cloud protocol struct (JCE), written from its callers: tags in field order.
// The cloud's answer for one file: its id and where to download it.
package JceStruct.MConfigUpdate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ServerConfInfo extends JceStruct {
    public int fileId = 0;
    public String url = "";

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(fileId, 0);
        if (url != null) {
            os.write(url, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        fileId = is.read(fileId, 0, true);
        url = is.readString(1, false);
    }
}
