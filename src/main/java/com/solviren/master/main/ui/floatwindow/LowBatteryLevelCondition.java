/*
 * Condition that passes when the battery percentage is known and at or below an Integer threshold.
 * With a threshold of 70, 65% passes, 80% fails and -1 (unknown) always fails. test casts its
 * argument, so it must receive an Integer.
 */
package com.solviren.master.main.ui.floatwindow;

import android.content.Context;

import com.solviren.kingmaster.utils.BatteryUtils;

class LowBatteryLevelCondition implements com.solviren.master.main.ui.floatwindow.throttle.Condition {
    final GuideConfig config;

    LowBatteryLevelCondition(GuideConfig config) {
        this.config = config;
    }

    @Override
    public boolean test(Context context, Object threshold) {
        return isLevelAtOrBelow(context, (Integer) threshold);
    }

    public boolean isLevelAtOrBelow(Context context, Integer threshold) {
        int level = BatteryUtils.getBatteryLevelPercent();
        return level != -1 && level <= threshold.intValue();
    }
}
