// Stand-in for the cloud SDK's instruction listener (no registry serves it).
package lanlalin.module.network.shark.conch.callback;

import MConch.Conch;

import java.util.List;

public interface ConchResultListener {
    /**
     * One instruction of a task; params holds its string parameters, possibly none.
     */
    void onConchReceived(long taskId, long taskSeqno, Conch conch, List params);
}
