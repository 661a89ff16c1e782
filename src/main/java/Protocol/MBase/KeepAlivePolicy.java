/*
 * Holds three int settings (a starting value, a heartbeat interval and a connection duration) as
 * optional Jce tags 0–2. SCSharkConf carries a list of these.
 */
package Protocol.MBase;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class KeepAlivePolicy extends JceStruct {

    /// <summary>
    /// 符合策略的起始值
    /// </summary>

    public int start = 0;
    /// <summary>
    /// 心跳间隔
    /// </summary>

    public int keepAlive = 0;
    /// <summary>
    /// 保持多长时间的链接
    /// </summary>

    public int connPan = 0;

    public KeepAlivePolicy() {
    }

    @Override
    public final JceStruct newInit() {
        return new KeepAlivePolicy();
    }

    @Override
    public final void writeTo(JceOutputStream os) {
        // Each field is written only when non-zero. Because readFrom falls back to the current
        // value, a missing tag turns back into 0 on a fresh instance, so zero and absent can't be
        // told apart.
        if (start != 0) {
            os.write(start, 0);
        }
        if (keepAlive != 0) {
            os.write(keepAlive, 1);
        }
        if (connPan != 0) {
            os.write(connPan, 2);
        }
    }

    @Override
    public final void readFrom(JceInputStream is) {
        start = is.read(start, 0, false);
        keepAlive = is.read(keepAlive, 1, false);
        connPan = is.read(connPan, 2, false);
    }
}
