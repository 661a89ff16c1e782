/*
 * Tests whether more than a given span of milliseconds has passed since the time stored under
 * battery_detect_millis in the global preferences.
 */
package com.solviren.master.main.ui.floatwindow;

import android.content.Context;

import com.solviren.master.main.ui.floatwindow.guide.GlobalPrefs;
import com.solviren.master.main.ui.floatwindow.throttle.Condition;

//电池检测间隔条件
class BatteryDetectCondition implements Condition {

    final GuideConfig hub;

    BatteryDetectCondition(GuideConfig hub) {
        this.hub = hub;
    }

    @Override
    public boolean test(Context context ,Object timeMillis)
    {
        return isBatteryDetectTimeout(context,(Long)timeMillis);
    }

    public boolean isBatteryDetectTimeout(Context context ,Long timeMillis)
    {
        long detectMillis = GlobalPrefs.getPrefs().getLong("battery_detect_millis", 0);
        // A missing key reads as 0, so the first check passes; e.g. now 10000, stored 4000, span
        // 5000 gives 6000 > 5000, which is true.
        return System.currentTimeMillis() - detectMillis > timeMillis ? true : false ;
    }
}
