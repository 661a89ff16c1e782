package com.solviren.masterlib.notifycenter.notifydex.handlers;

import com.solviren.masterlib.notifycenter.notifydex.cloud.CloudItem;
import com.solviren.masterlib.notifycenter.notifydex.report.NotifyStatReporter;

/**
 * Delayed check of the rotation tile: it redraws the tile, and reports whether the setting left
 * the prior state, asking the guide when it did not.
 */
class AirplaneStateRunnable implements Runnable {
    final RotationQuickHandler owner;

    final boolean enabled;

    final CloudItem handleInfo;

    AirplaneStateRunnable(RotationQuickHandler quickHandler, boolean enabled, CloudItem cloudItem) {
        this.owner = quickHandler;
        this.enabled = enabled;
        this.handleInfo = cloudItem;
    }

    @Override
    public void run() {
        // Redraws from the live setting, so a late write is still picked up.
        this.owner.onToggle(true);
        boolean ok = false;
        // Success means the setting now differs from enabled, the state before the toggle. Otherwise
        // the guide's result is reported, with 21 for a prior on state and 20 for off.
        if (enabled && !owner.isAutoRotateEnabled() || !enabled && owner.isAutoRotateEnabled()) {
            ok = true; // 状态已切换
        }
        if (!ok) {
            ok = owner.dispatchShow(handleInfo);
        }
        final int OPERATE_TYPE = enabled ? 21 : 20;
        NotifyStatReporter.report(owner.getType(), OPERATE_TYPE, ok ? 0 : 1, null);
    }
}
