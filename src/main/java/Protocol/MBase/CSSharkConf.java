/*
 * Client acknowledgement of the configuration list: a required hash at tag 0 and an optional
 * CloudPushInfo at tag 1.
 */
package Protocol.MBase;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/// <summary>
/// 配置列表确认(Client -> Server)
/// </summary>

public final class CSSharkConf extends JceStruct {
    /**
     * Empty CloudPushInfo passed as the type template when decoding tag 1.
     */
    static CloudPushInfo cache_info;

    static {
        cache_info = new CloudPushInfo();
    }

    public int hash;
    public CloudPushInfo info;

    public CSSharkConf() {
        hash = 0;
        info = null;
    }

    @Override
    public final JceStruct newInit() {
        return new CSSharkConf();
    }

    @Override
    public final void writeTo(JceOutputStream os) {
        os.write(hash, 0);
        // info is written only when set. hash is always written, since readFrom requires it.
        if (info != null) {
            os.write(info, 1);
        }
    }

    @Override
    public final void readFrom(JceInputStream is) {
        hash = is.read(hash, 0, true);
        info = (CloudPushInfo) is.read(cache_info, 1, false);
    }
}
