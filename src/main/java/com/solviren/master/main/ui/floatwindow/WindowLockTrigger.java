/*
 * Time guard whose last time is read from guide_window_exclusive_lock in the config's preferences,
 * reading 0 until a value is stored.
 */
package com.solviren.master.main.ui.floatwindow;

import com.solviren.master.main.ui.floatwindow.throttle.TimeGuard;

//显示弹框互斥
class WindowLockTrigger extends TimeGuard {

    final GuideConfig hub;

    WindowLockTrigger(GuideConfig globalIncluder) {
        hub = globalIncluder;
    }

    @Override
    public long getLastTime() {
        return hub.prefs.getLong("guide_window_exclusive_lock", 0);
    }

    @Override
    public void onReset() {
        // Puts the current time into the config's shared editor.
        hub.prefsEditor.putLong("guide_window_exclusive_lock", System.currentTimeMillis());
    }
}
