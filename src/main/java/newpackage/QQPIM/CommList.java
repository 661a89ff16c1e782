package newpackage.QQPIM;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * A list of CommElementInfo (tag 0).
 */
public final class CommList extends JceStruct {

    static ArrayList cache_vctCommList = new ArrayList();

    static {
        cache_vctCommList.add(new CommElementInfo());
    }

    public ArrayList vctCommList = null;

    @Override
    public JceStruct newInit() {
        return new CommList();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(vctCommList, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vctCommList = (ArrayList) is.read((Object) cache_vctCommList, 0, true);
    }
}
