/*
 * Wraps an ordered list of PAction records with a version, an adaptation code, a tag string and
 * service flags, encoded as Jce tags 0–4. Every field is optional on the wire: ints are written
 * only when non-zero, the list and string only when non-null, and readFrom reads each one as not
 * required.
 */
package Protocol.APuppet;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class PActionList extends JceStruct {

    static ArrayList cache_actionList;

    static {
        cache_actionList = new ArrayList();
        // One-element sample telling the reader that each entry of tag 2 is a PAction, decoded
        // through PAction.readFrom.
        cache_actionList.add(new PAction());
    }

    public int version = 0;
    public int adaptCode = 0;
    public ArrayList actionList = null;
    public String tag = "";
    public int serviceFlags = 0;

    public PActionList() {
    }

    @Override
    public JceStruct newInit() {
        return new PActionList();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (version != 0) {
            os.write(version, 0);
        }
        if (adaptCode != 0) {
            os.write(adaptCode, 1);
        }
        if (actionList != null) {
            os.write(actionList, 2);
        }
        if (tag != null) {
            os.write(tag, 3);
        }
        if (serviceFlags != 0) {
            os.write(serviceFlags, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        version = is.read(version, 0, false);
        adaptCode = is.read(adaptCode, 1, false);
        actionList = (ArrayList) is.read((Object) cache_actionList, 2, false);
        tag = is.readString(3, false);
        serviceFlags = is.read(serviceFlags, 4, false);
    }
}
