/*
 * Lazily created singleton that wires up the notify center. initNotifyCenter installs
 * CountCollector and NotifyServiceBridge as ComponentHolder's first and second components and then
 * binds NotifyServiceClient. releaseNotifyCenter clears both components and unbinds.
 */
package com.solviren.master.notifyclean;

import com.solviren.common.app.KApplication;
import com.solviren.master.config.PackageFlags;
import com.solviren.masterlib.notifycenter.ComponentHolder;
import com.solviren.masterlib.notifycenter.client.NotifyServiceClient;

public class NotifyCenterManager {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile NotifyCenterManager instance = null;

    public static NotifyCenterManager getInstance() {
        if (instance == null) {
            synchronized (NotifyCenterManager.class) {
                if (instance == null) {
                    instance = new NotifyCenterManager();
                }
            }
        }
        return instance;
    }

    private void registerListeners() {
        ComponentHolder.setFirstComponent(new CountCollector(this));
        NotifyServiceBridge bridge = new NotifyServiceBridge(this);
        ComponentHolder.setSecondComponent(bridge);
    }

    public boolean initNotifyCenter() {
        // Outside the main package nothing is registered or bound, yet the method still reports
        // true.
        if (!PackageFlags.isMainPackage) {
            return true;
        }

        registerListeners();
        return NotifyServiceClient.bind(KApplication.getAppContext());
    }

    public boolean releaseNotifyCenter() {

        // Release has no main-package check, so it also clears and unbinds where init did nothing.
        ComponentHolder.setSecondComponent(null);
        ComponentHolder.setFirstComponent(null);

        return NotifyServiceClient.unbind(KApplication.getAppContext());
    }
}
