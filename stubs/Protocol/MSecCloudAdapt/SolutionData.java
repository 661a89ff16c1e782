// Stand-in for the maker's dual-SIM adaptation protocol struct (JCE), written from its callers: tags
// in field order.
// A solution's parameters by key.
package Protocol.MSecCloudAdapt;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SolutionData extends JceStruct {
    static Map<String, SolutionParam> cache_solutionKV = new HashMap<>();

    static {
        cache_solutionKV.put("", new SolutionParam());
    }

    public Map<String, SolutionParam> solutionKV = null;

    @Override
    public void writeTo(JceOutputStream os) {
        if (solutionKV != null) {
            os.write(solutionKV, 0);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream is) {
        solutionKV = (Map<String, SolutionParam>) is.read((Object) cache_solutionKV, 0, false);
    }
}
