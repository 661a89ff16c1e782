/*
 * Guard group for the memory notification, storing its own last time under
 * guide_memory_notification_trigger_millis and grouping generalLockRecord with type1LockRecord
 * from the config.
 */
package com.solviren.master.main.ui.floatwindow;

import com.solviren.master.main.ui.floatwindow.throttle.GuardGroup;
import com.solviren.master.main.ui.floatwindow.throttle.TimeGuard;

//显示内存通知trigger
class MemoryNotificationTrigger extends GuardGroup {
	final GuideConfig hub;

	MemoryNotificationTrigger(GuideConfig hub) {
		this.hub = hub;
	}

	@Override
	public long getLastTime()
	{
		return hub.prefs.getLong("guide_memory_notification_trigger_millis", 0);
	}

	@Override
	public void resetAll()
	{
		// The superclass reset runs before this group's own time is written and committed.
		super.resetAll();
		hub.prefsEditor.putLong("guide_memory_notification_trigger_millis", System.currentTimeMillis()).commit();
	}

	@Override
	protected TimeGuard[] getGuards()
	{
		return new TimeGuard[] { hub.generalLockRecord, hub.type1LockRecord };
	}
}
