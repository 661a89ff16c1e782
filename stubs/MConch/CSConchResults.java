// Stand-in for the maker's cloud protocol struct MConch.CSConchResults (JCE; no registry serves it).
package MConch;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;

/**
 * Report of instruction results.
 */
public final class CSConchResults extends JceStruct {
    static ArrayList<ConchResult> cache_conchResultList;

    static {
        cache_conchResultList = new ArrayList<ConchResult>();
        cache_conchResultList.add(new ConchResult());
    }

    public ArrayList<ConchResult> conchResultList;

    @Override
    public JceStruct newInit() {
        return new CSConchResults();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (conchResultList != null) {
            os.write(conchResultList, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        conchResultList = (ArrayList<ConchResult>) is.read(cache_conchResultList, 0, false);
    }
}
