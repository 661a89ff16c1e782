/*
 * Client acknowledgement carrying a single hash under Jce tag 0.
 */
package Protocol.MBase;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/// <summary>
/// IP列表确认(Client -> Server)
/// </summary>

public final class CSHIPListResult extends JceStruct {

    public int hash;

    public CSHIPListResult() {
        hash = 0;
    }

    @Override
    public final JceStruct newInit() {
        return new CSHIPListResult();
    }

    @Override
    public final void writeTo(JceOutputStream os) {
        os.write(hash, 0);
    }

    @Override
    public final void readFrom(JceInputStream is) {
        // Tag 0 is required, so input without it is rejected. writeTo always emits it, even when
        // the hash is 0.
        hash = is.read(hash, 0, true);
    }
}
