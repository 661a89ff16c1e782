/*
 * Notify-center callback that asks NotifyBgCache for its cached background bitmap, with the
 * application context and the flag true, each time the center is shown; hiding does nothing.
 */
package com.solviren.masterlib.notifycenter.ui;

import com.solviren.common.app.KApplication;
import com.solviren.masterlib.notifycenter.NotifyCenterCallback;
import com.solviren.masterlib.notifycenter.background.NotifyBgCache;

public class NotifyCenterListener implements NotifyCenterCallback {
    @Override
    public void onShow() {
        NotifyBgCache.getCachedBitmap(KApplication.getAppContext(), true);
    }

    @Override
    public void onHide() {
    }
}
