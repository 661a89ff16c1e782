/*
 * Persists a guard timestamp in the shared guide preferences. getLastTime reads the stored value,
 * or 0 if none was ever written, and onReset writes the current time with a synchronous commit.
 */
package com.solviren.master.main.ui.floatwindow;

import com.solviren.master.main.ui.floatwindow.throttle.TimeGuard;

class ExclusiveLockRecord extends TimeGuard {
    final GuideConfig config;

    ExclusiveLockRecord(GuideConfig config) {
        this.config = config;
    }

    @Override
    public long getLastTime() {
        return this.config.prefs.getLong("guide_battery_type_exclusive_lock", 0L);
    }

    @Override
    public void onReset() {
        this.config.prefsEditor.putLong("guide_battery_type_exclusive_lock", System.currentTimeMillis()).commit();
    }
}
