package com.solviren.masterlib.notifycenter.notifydex.handlers;

import com.solviren.masterlib.notifycenter.notifydex.cloud.CloudItem;
import com.solviren.masterlib.notifycenter.notifydex.report.NotifyStatReporter;

class AirplaneStateRunnable implements Runnable {
    final ToggleQuickHandler owner;
    final boolean enabled;
    final CloudItem handleInfo;

    AirplaneStateRunnable(ToggleQuickHandler handler, boolean enabled, CloudItem handleInfo) {
        this.owner = handler;
        this.enabled = enabled;
        this.handleInfo = handleInfo;
    }

    @Override
    public void run() {
        boolean ok = false;
        // Success means isOn() now differs from enabled, the state before the toggle. Otherwise
        // the guide's result is reported, with 21 for a prior on state and 20 for off.
        if (enabled && !owner.isOn() || !enabled && owner.isOn()) {
            ok = true; // 状态已切换
        }
        if (!ok) {
            ok = owner.dispatchShow(handleInfo);
        }
        final int OPERATE_TYPE = enabled ? 21 : 20;
        NotifyStatReporter.report(owner.getType(), OPERATE_TYPE, ok ? 0 : 1, null);
    }
}
