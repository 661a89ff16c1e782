/*
 * Holds a pair of long identifiers, task number and sequence number, as optional Jce tags 0 and 1.
 * It is carried inside CSSharkConf and SCSharkConf.
 */
package Protocol.MBase;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CloudPushInfo extends JceStruct {

    /// <summary>
    /// 通道按任务分配的编号
    /// </summary>

    public long taskNo = 0L;
    public long seqNo = 0L;

    public CloudPushInfo() {
    }

    @Override
    public final JceStruct newInit() {
        return new CloudPushInfo();
    }

    @Override
    public final void writeTo(JceOutputStream os) {
        // Zero values are not written and decode back to 0 on a fresh instance, so 0 means
        // "unset".
        if (taskNo != 0L) {
            os.write(taskNo, 0);
        }
        if (seqNo != 0L) {
            os.write(seqNo, 1);
        }
    }

    @Override
    public final void readFrom(JceInputStream is) {
        taskNo = is.read(taskNo, 0, false);
        seqNo = is.read(seqNo, 1, false);
    }
}
