// Stand-in for the maker's dual-SIM adaptation protocol struct (JCE), written from its callers: tags
// in field order.
// The answer: the solutions for the device and the time stamp of that set.
package Protocol.MSecCloudAdapt;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SCQueryAdaptInfo extends JceStruct {
    static ArrayList<SolutionInfo> cache_vecSolutionInfo = new ArrayList<>();

    static {
        cache_vecSolutionInfo.add(new SolutionInfo());
    }

    public ArrayList<SolutionInfo> vecSolutionInfo = null;
    public int solutionTimestamp = 0;

    @Override
    public void writeTo(JceOutputStream os) {
        if (vecSolutionInfo != null) {
            os.write(vecSolutionInfo, 0);
        }
        os.write(solutionTimestamp, 1);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream is) {
        vecSolutionInfo = (ArrayList<SolutionInfo>) is.read((Object) cache_vecSolutionInfo, 0, false);
        solutionTimestamp = is.read(solutionTimestamp, 1, false);
    }
}
