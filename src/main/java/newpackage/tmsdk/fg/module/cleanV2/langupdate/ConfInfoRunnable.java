/*
 * Carries a config request and its empty response to a worker thread, where run makes the service
 * call through the manager; ConfInfoCallback handles the reply, not this object.
 */
package newpackage.tmsdk.fg.module.cleanV2.langupdate;

import newpackage.Protocol.MConfigUpdate.CSConfInfo;
import newpackage.Protocol.MConfigUpdate.SCConfInfo;

class ConfInfoRunnable implements Runnable {
    final CleanUpdateManager manager;
    final CSConfInfo confInfo;
    final SCConfInfo confInfoResult;

    ConfInfoRunnable(CleanUpdateManager cleanUpdateManager, CSConfInfo confInfo, SCConfInfo confInfoResult) {
        this.manager = cleanUpdateManager;
        this.confInfo = confInfo;
        this.confInfoResult = confInfoResult;
    }

    @Override
    public void run() {
        manager.sendConfInfoRequest(this.confInfo, this.confInfoResult);
    }
}
