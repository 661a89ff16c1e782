// Stand-in for the maker's cloud protocol struct MConch.ConchResult (JCE; no registry serves it).
package MConch;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * How the client handled one instruction.
 */
public final class ConchResult extends JceStruct {

    public long taskId = 0L;
    public long taskSeqno = 0L;
    public int sessionId = 0;
    public int conchSeqno = 0;
    public int cmdId = 0;
    public int phase = 0;
    public int errCode = 0;
    public int result = 0;

    @Override
    public JceStruct newInit() {
        return new ConchResult();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(taskId, 0);
        os.write(taskSeqno, 1);
        os.write(sessionId, 2);
        os.write(conchSeqno, 3);
        os.write(cmdId, 4);
        os.write(phase, 5);
        os.write(errCode, 6);
        os.write(result, 7);
    }

    @Override
    public void readFrom(JceInputStream is) {
        taskId = is.read(taskId, 0, true);
        taskSeqno = is.read(taskSeqno, 1, false);
        sessionId = is.read(sessionId, 2, false);
        conchSeqno = is.read(conchSeqno, 3, false);
        cmdId = is.read(cmdId, 4, false);
        phase = is.read(phase, 5, false);
        errCode = is.read(errCode, 6, false);
        result = is.read(result, 7, false);
    }
}
