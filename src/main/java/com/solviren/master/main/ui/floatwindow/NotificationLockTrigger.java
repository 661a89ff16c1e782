/*
 * Time guard whose last time is stored under guide_notification_exclusive_lock in the config's
 * preferences; resetting writes the current time there and commits it.
 */
package com.solviren.master.main.ui.floatwindow;

import com.solviren.master.main.ui.floatwindow.throttle.TimeGuard;

//通知显示互斥
class NotificationLockTrigger extends TimeGuard {
    final GuideConfig hub;

    NotificationLockTrigger(GuideConfig hub) {
        this.hub = hub;
    }

    @Override
    public long getLastTime()
    {
        return hub.prefs.getLong("guide_notification_exclusive_lock", 0);
    }

    @Override
    public void onReset()
    {
        hub.prefsEditor.putLong("guide_notification_exclusive_lock", System.currentTimeMillis()).commit();
    }
}
