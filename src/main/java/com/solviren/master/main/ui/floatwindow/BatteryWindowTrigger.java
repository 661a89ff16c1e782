/*
 * Guard group for the battery window, storing its own last time under
 * guide_battery_window_trigger_millis and grouping generalRecord with type2LockRecord from the
 * config.
 */
package com.solviren.master.main.ui.floatwindow;

import com.solviren.master.main.ui.floatwindow.throttle.GuardGroup;
import com.solviren.master.main.ui.floatwindow.throttle.TimeGuard;

//显示电池弹框trigger
class BatteryWindowTrigger extends GuardGroup {
    final GuideConfig hub;

    BatteryWindowTrigger(GuideConfig hub) {
        this.hub = hub;
    }

    @Override
    public long getLastTime()
    {
        return hub.prefs.getLong("guide_battery_window_trigger_millis", 0);
    }

    @Override
    public void resetAll()
    {
        super.resetAll();
        hub.prefsEditor.putLong("guide_battery_window_trigger_millis", System.currentTimeMillis()).commit();
    }

    @Override
    protected TimeGuard[] getGuards()
    {
        // This type2LockRecord is the same instance that the battery notification group returns.
        return new TimeGuard[] { hub.generalRecord, hub.type2LockRecord };
    }
}
