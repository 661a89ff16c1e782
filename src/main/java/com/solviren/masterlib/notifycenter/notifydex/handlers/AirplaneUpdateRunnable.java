/*
 * Runs on a background thread: it captures the airplane state before the change, passes it to one
 * of the handler's two toggle paths, then posts an immediate redraw to the UI thread.
 */
package com.solviren.masterlib.notifycenter.notifydex.handlers;

import com.solviren.common.thread.UiThread;
import com.solviren.common.utils.system.AndroidVersion;
import com.solviren.masterlib.notifycenter.notifydex.cloud.CloudItem;

/**
 * 在后台切换飞行模式，完成后刷新界面
 */
class AirplaneUpdateRunnable implements Runnable {
    final AirplaneModeHandler owner;
    final CloudItem handleInfo;

    AirplaneUpdateRunnable(AirplaneModeHandler handler, CloudItem handleInfo) {
        this.owner = handler;
        this.handleInfo = handleInfo;
    }


    @Override
    public void run() {
        // Read once before any change; both paths treat it as the state to leave.
        boolean state = owner.isAirplaneModeOn();
        // API 17及以上且可用时用命令切换，否则直接写设置
        if (owner.getCallback().isEnabled() && AndroidVersion.getSdkInt() >= 17) {
            owner.applyAirplaneMode(state, handleInfo);
        } else {
            owner.setAirplaneMode(state);
        }
        UiThread.post(new AirplaneDelayedRefreshRunnable(this));
    }
}
