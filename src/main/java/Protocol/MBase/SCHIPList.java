/*
 * Server-sent list of address strings with a hash, a validity period, a close flag, an apn value
 * and a string map of extras, encoded as Jce tags 0–5. Tags 0–2 are required on read and always
 * written. Tags 3–5 are optional.
 */
package Protocol.MBase;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class SCHIPList extends JceStruct {
    /**
     * Samples telling the reader that tag 1 is a list of strings and tag 5 a String-to-String map.
     */
    static ArrayList cache_ipports;
    static Map cache_extra;

    static {
        cache_ipports = new ArrayList();
        cache_ipports.add("");
        cache_extra = new HashMap();
        cache_extra.put("", "");
    }

    public int hash;
    public ArrayList ipports;
    public int validperiod;
    public boolean doclose;
    public int apn;
    public Map extra;

    public SCHIPList() {
        hash = 0;
        ipports = null;
        validperiod = 0;
        doclose = false;
        apn = 0;
        extra = null;
    }

    @Override
    public final JceStruct newInit() {
        return new SCHIPList();
    }

    @Override
    public final void writeTo(JceOutputStream os) {
        os.write(hash, 0);
        os.write(ipports, 1);
        os.write(validperiod, 2);
        // doclose is written only when true. Reading an absent tag 3 keeps the current value,
        // which is false on a fresh instance.
        if (doclose) {
            os.write(doclose, 3);
        }
        // apn is always written, although readFrom treats it as optional.
        os.write(apn, 4);
        if (extra != null) {
            os.write(extra, 5);
        }
    }

    @Override
    public final void readFrom(JceInputStream is) {
        hash = is.read(hash, 0, true);
        ipports = (ArrayList) is.read((Object) cache_ipports, 1, true);
        validperiod = is.read(validperiod, 2, true);
        doclose = is.read(doclose, 3, false);
        apn = is.read(apn, 4, false);
        extra = (Map) is.read((Object) cache_extra, 5, false);
    }
}
