// Stand-in for the maker's dual-SIM adaptation protocol struct (JCE), written from its callers: tags
// in field order.
// One solution: where it applies (adapt point, model, condition) and its SolutionData, encoded.
package Protocol.MSecCloudAdapt;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SolutionInfo extends JceStruct {
    public int adaptPoint = 0;
    public int modelId = 0;
    public int solutionId = 0;
    public int newCondId = 0;
    public byte[] value = null;

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(adaptPoint, 0);
        os.write(modelId, 1);
        os.write(solutionId, 2);
        os.write(newCondId, 3);
        if (value != null) {
            os.write(value, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        adaptPoint = is.read(adaptPoint, 0, false);
        modelId = is.read(modelId, 1, false);
        solutionId = is.read(solutionId, 2, false);
        newCondId = is.read(newCondId, 3, false);
        value = is.read(value, 4, false);
    }
}
