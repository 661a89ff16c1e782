// Stand-in for the maker's cloud protocol struct newpackage.Protocol.MConfigUpdate.ServerConfInfo (JCE; no registry serves it).
package newpackage.Protocol.MConfigUpdate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * One file the server offers: its id and download url.
 */
public final class ServerConfInfo extends JceStruct {

    public int fileId = 0;
    public String url = "";

    @Override
    public JceStruct newInit() {
        return new ServerConfInfo();
    }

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
        url = is.read(url, 1, false);
    }
}
