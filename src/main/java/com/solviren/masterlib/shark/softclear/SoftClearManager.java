/*
 * Entry point for clear-rule requests and config updates, which picks a path by process type. In
 * process type 2 the request goes straight to NetworkRequester or NetworkConfigManager; in type 1
 * it goes over Binder through SharkRequests. The shared instance comes from getInstance.
 */
package com.solviren.masterlib.shark.softclear;

import QQPIM.CSGetSoftClearType;
import QQPIM.SCGetSoftClearType;

import android.os.RemoteException;
import android.support.annotation.NonNull;

import com.solviren.common.app.KApplication;
import com.solviren.masterlib.shark.service.stub.SharkRequests;

import java.util.ArrayList;

import lanlalin.module.network.shark.config.NetworkConfigCallback;
import lanlalin.module.network.shark.config.NetworkConfigManager;
import lanlalin.module.network.shark.request.NetworkRequester;

public class SoftClearManager {
    SoftClearManager() {
    }

    public static SoftClearManager getInstance() {
        return SoftClearManagerHolder.instance;
    }

    /**
     * 向SHARK请求清理规则
     */
    public void requestSoftClear(@NonNull CSGetSoftClearType csSoftClearReport, SoftClearCallback softClearCallback) {
        // Process types other than 2 and 1 do nothing and the callback is never called; a
        // RemoteException on the Binder path is caught, also without calling it.
        if (KApplication.getProcessType() == 2) {
            sendSoftClear(csSoftClearReport, softClearCallback);
        } else if (KApplication.getProcessType() == 1) {
            try {
                SharkRequests.requestSoftClear(csSoftClearReport, softClearCallback);
            } catch (RemoteException e) {
            }
        }
    }

    private void sendSoftClear(@NonNull CSGetSoftClearType csSoftClearReport, SoftClearCallback softClearCallback) {
        SCGetSoftClearType scSoftClearReport = new SCGetSoftClearType();
        // The answer struct starts out with an empty list of rules.
        scSoftClearReport.vecSoftClears = new ArrayList();

        NetworkRequester.getInstance().request(
                822,
                csSoftClearReport,
                scSoftClearReport,
                new ClearResultHandler(this, softClearCallback));
    }

    /**
     * Routes the same way as requestSoftClear: other process types and a caught RemoteException
     * leave the callback uncalled.
     */
    public void updateConfig(ArrayList vecInfo, @NonNull NetworkConfigCallback callback) {
        if (KApplication.getProcessType() == 2) {
            NetworkConfigManager.getInstance().updateConfig(vecInfo, callback);
        } else if (KApplication.getProcessType() == 1) {
            try {
                SharkRequests.updateConfig(vecInfo, callback);
            } catch (RemoteException e) {
            }
        }
    }
}
