// Stand-in for the SDK's shark network layer (lanlalin.module.network.shark): the maker's cloud
// server can't be had, so nothing leaves the machine. Each command id is answered from what a
// test (or a try) has put in with setAnswer: the answer is encoded and read back into the
// caller's response template, as the real channel does with the server's bytes. A command with
// nothing put in gets ERR_NO_ANSWER and no response. Requests are kept for inspection.
package lanlalin.module.network.shark.request;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public class NetworkRequester {
    /** The error code of a request that the cloud did not answer. */
    public static final int ERR_NO_ANSWER = -1;

    private static final NetworkRequester instance = new NetworkRequester();

    private final Map<Integer, JceStruct> answers = new HashMap<Integer, JceStruct>();
    private final Map<Integer, JceStruct> requests = new HashMap<Integer, JceStruct>();
    private int seqNo;

    public static NetworkRequester getInstance() {
        return instance;
    }

    /** The cloud's answer to every later request of this command; null removes it. */
    public synchronized void setAnswer(int cmdId, JceStruct answer) {
        if (answer == null) {
            answers.remove(cmdId);
        } else {
            answers.put(cmdId, answer);
        }
    }

    /** The last request struct sent with this command id, or null. */
    public synchronized JceStruct getLastRequest(int cmdId) {
        return requests.get(cmdId);
    }

    /** Sends the request and calls back at once with the answer read into response. */
    public void request(int cmdId, JceStruct request, JceStruct response, NetworkResponseCallback callback) {
        JceStruct answer;
        int seq;
        synchronized (this) {
            seq = ++seqNo;
            requests.put(cmdId, request);
            answer = answers.get(cmdId);
        }
        if (callback == null) {
            return;
        }
        if (answer == null) {
            callback.onResponse(seq, cmdId, ERR_NO_ANSWER, 0, null);
            return;
        }
        JceStruct result = response != null ? response : answer;
        if (response != null) {
            response.readFrom(new JceInputStream(answer.toByteArray()));
        }
        callback.onResponse(seq, cmdId, 0, 0, result);
    }
}
