/*
 * Holds match criteria for a node (class name, text kind, text list, parent level and parent name)
 * encoded as Jce tags 0–4. PAction uses it for ignoreIfExistBrother and extendNodes.
 */
package Protocol.APuppet;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class PNode extends JceStruct {

    /**
     * String sample list for tag 2. It is filled by the static block at the end of the class,
     * which runs at class initialization, before readFrom can use it.
     */
    static ArrayList cache_text;
    public String className = "";
    /**
     * The default is 3, not 0. writeTo omits tag 1 only when textType equals 3, and readFrom falls
     * back to the current value, so a fresh node round-trips 3 without writing it.
     */
    public int textType = 3;
    public ArrayList text = null;
    public int parentLevel = 0;
    public String parentName = "";

    public PNode() {
    }

    @Override
    public JceStruct newInit() {
        return new PNode();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (className != null) {
            os.write(className, 0);
        }
        if (3 != textType) {
            os.write(textType, 1);
        }
        if (text != null) {
            os.write(text, 2);
        }
        if (parentLevel != 0) {
            os.write(parentLevel, 3);
        }
        if (parentName != null) {
            os.write(parentName, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        className = is.readString(0, false);
        textType = is.read(textType, 1, false);
        text = (ArrayList) is.read((Object) cache_text, 2, false);
        parentLevel = is.read(parentLevel, 3, false);
        parentName = is.readString(4, false);
    }

    static {
        cache_text = new ArrayList();
        cache_text.add("");
    }
}
