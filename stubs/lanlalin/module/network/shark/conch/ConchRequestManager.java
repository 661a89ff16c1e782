// Stand-in for the cloud SDK's instruction ("conch") channel (no registry serves it). Tasks are
// fetched and results reported through NetworkRequester, so nothing leaves the machine.
package lanlalin.module.network.shark.conch;

import MConch.CSConchResults;
import MConch.Conch;
import MConch.ConchTask;

import QQPIM.SwitchSet;

import com.qq.taf.jce.JceStruct;
import com.solviren.masterlib.shark.conch.ConchTaskListenerBase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import lanlalin.module.network.shark.conch.callback.ConchResultListener;
import lanlalin.module.network.shark.request.NetworkRequester;
import lanlalin.module.network.shark.request.NetworkResponseCallback;

/**
 * A push names a task; the task is fetched with CMD_CONCH_PULL and handed to the registered
 * listeners, which split it into instructions with handleConchTask and report the results with
 * CMD_CONCH_REPORT.
 */
public final class ConchRequestManager {
    public static final int CMD_CONCH_PULL = 11;
    public static final int CMD_CONCH_REPORT = 12;

    private static final ConchRequestManager INSTANCE = new ConchRequestManager();

    private final List<ConchTaskListenerBase> listeners = new CopyOnWriteArrayList<ConchTaskListenerBase>();
    private final Client client = new Client();

    public static ConchRequestManager getInstance() {
        return INSTANCE;
    }

    public void registerListener(ConchTaskListenerBase listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public Client getClient() {
        return client;
    }

    /**
     * Hands each instruction of a fetched task to the listener; a failed fetch (result not 0)
     * hands nothing.
     */
    public void handleConchTask(ConchTask task, int result, JceStruct answer, ConchResultListener listener) {
        if (result != 0 || task == null || task.conchList == null || listener == null) {
            return;
        }
        for (Conch conch : task.conchList) {
            listener.onConchReceived(task.taskId, task.taskSeqno, conch, conch.params != null ? conch.params : new ArrayList());
        }
    }

    /** Hands a pushed switch setting to every registered listener. */
    public void dispatchSwitchSet(SwitchSet switchSet) {
        for (ConchTaskListenerBase listener : listeners) {
            listener.onReceiveSwitchSet(switchSet);
        }
    }

    public void reportConchResults(CSConchResults results, NetworkResponseCallback callback) {
        NetworkRequester.getInstance().request(CMD_CONCH_REPORT, results, null, callback);
    }

    void fetchTask(long taskId) {
        ConchTask request = new ConchTask();
        request.taskId = taskId;
        NetworkRequester.getInstance().request(CMD_CONCH_PULL, request, new ConchTask(), new NetworkResponseCallback() {
            @Override
            public void onResponse(int seqNo, int cmdId, int errCode, int retCode, JceStruct answer) {
                if (errCode != 0 || !(answer instanceof ConchTask)) {
                    return;
                }
                for (ConchTaskListenerBase listener : listeners) {
                    listener.onReceiveConchTask((ConchTask) answer, 0, retCode, errCode, answer);
                }
            }
        });
    }

    public static final class Client {
        private final NotifyManager notifyManager = new NotifyManager();

        public NotifyManager getNotifyManager() {
            return notifyManager;
        }
    }

    public static final class NotifyManager {
        /**
         * A push arrived for the task with this decimal id: fetch it.
         */
        public void onPush(String pushId) {
            getInstance().fetchTask(Long.parseLong(pushId));
        }
    }
}
