// Stand-in for the maker's cloud protocol struct MConch.Conch (JCE; no registry serves it).
package MConch;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;

/**
 * One cloud instruction: its command id, sequence number and string parameters.
 */
public final class Conch extends JceStruct {
    static ArrayList<String> cache_params;

    static {
        cache_params = new ArrayList<String>();
        cache_params.add("");
    }

    public int cmdId = 0;
    public int conchSeqno = 0;
    public ArrayList<String> params;

    @Override
    public JceStruct newInit() {
        return new Conch();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(cmdId, 0);
        os.write(conchSeqno, 1);
        if (params != null) {
            os.write(params, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        cmdId = is.read(cmdId, 0, true);
        conchSeqno = is.read(conchSeqno, 1, false);
        params = (ArrayList<String>) is.read(cache_params, 2, false);
    }
}
