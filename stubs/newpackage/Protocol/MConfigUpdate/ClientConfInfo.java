// Stand-in for the maker's cloud protocol struct newpackage.Protocol.MConfigUpdate.ClientConfInfo (JCE; no registry serves it).
package newpackage.Protocol.MConfigUpdate;

import com.qq.taf.jce.JceStruct_2;
import com.qq.taf.jce.c_2;
import com.qq.taf.jce.e;

/**
 * One file the client holds: its id, time stamp and digest.
 */
public final class ClientConfInfo extends JceStruct_2 {
    public int fileId = 0;
    public int timestamp = 0;
    public byte[] md5Bin;

    @Override
    public void a(e output) {
        output.a(fileId, 0);
        output.a(timestamp, 1);
        if (md5Bin != null) {
            output.write(md5Bin, 2);
        }
    }

    @Override
    public void a(c_2 input) {
        fileId = input.a(fileId, 0, true);
        timestamp = input.a(timestamp, 1, false);
        md5Bin = input.read(md5Bin, 2, false);
    }
}
