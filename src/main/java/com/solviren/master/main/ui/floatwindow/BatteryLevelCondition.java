/*
 * Tests whether the device's used memory percentage, taken from MemoryUtil, is strictly above a
 * threshold passed in as an Integer.
 */
package com.solviren.master.main.ui.floatwindow;

import android.content.Context;

import com.solviren.common.utils.misc.MemoryUtil;
import com.solviren.master.main.ui.floatwindow.throttle.Condition;

//内存占用超过阈值条件
class BatteryLevelCondition implements Condition {

    final GuideConfig hub;

    BatteryLevelCondition(GuideConfig hub) {
        this.hub = hub;
    }

    @Override
    public boolean test(Context context ,Object threshold)
    {
        return isBatteryLevelAbove(context,(Integer)threshold);
    }

    public boolean isBatteryLevelAbove(Context context ,Integer threshold)
    {
        int usedPercent =MemoryUtil.getUsedMemoryPercent();
        // Equal values give false: 70 used against a threshold of 70 fails, and 71 passes.
        return  usedPercent> threshold;
    }
}
