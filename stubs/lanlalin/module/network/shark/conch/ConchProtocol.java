// Stand-in for the cloud SDK's instruction ("conch") protocol helper (no registry serves it).
package lanlalin.module.network.shark.conch;

import MConch.ConchResult;

public final class ConchProtocol {
    /**
     * The result of one instruction of a task, as reported back to the cloud.
     */
    public static ConchResult buildConchResult(long taskId, long taskSeqno, int sessionId, int conchSeqno, int cmdId, int phase, int errCode, int result) {
        ConchResult conchResult = new ConchResult();
        conchResult.taskId = taskId;
        conchResult.taskSeqno = taskSeqno;
        conchResult.sessionId = sessionId;
        conchResult.conchSeqno = conchSeqno;
        conchResult.cmdId = cmdId;
        conchResult.phase = phase;
        conchResult.errCode = errCode;
        conchResult.result = result;
        return conchResult;
    }
}
