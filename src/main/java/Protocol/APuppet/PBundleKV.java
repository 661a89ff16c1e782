/*
 * Holds one extra entry for PAction.bundle as key, value type and value under Jce tags 0–2.
 */
package Protocol.APuppet;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Intent附带的键值对
 */
public final class PBundleKV extends JceStruct {

    /**
     * 键
     */
    public String aKey = "";
    /**
     * 值的类型
     */
    public int valueType = 0;
    /**
     * 值
     */
    public String aValue = "";

    public PBundleKV() {
    }

    @Override
    public JceStruct newInit() {
        return new PBundleKV();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // A null key or value drops its tag from the output.
        if (aKey != null) {
            os.write(aKey, 0);
        }
        // valueType 0 is not written, and a fresh instance decodes the missing tag back to 0.
        if (valueType != 0) {
            os.write(valueType, 1);
        }
        if (aValue != null) {
            os.write(aValue, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        aKey = is.readString(0, false);
        valueType = is.read(valueType, 1, false);
        aValue = is.readString(2, false);
    }
}
