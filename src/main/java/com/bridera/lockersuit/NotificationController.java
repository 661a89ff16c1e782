package com.bridera.lockersuit;

/**
 * Set by a host that can act on the phone's notifications for the lock screen; its presence is
 * what the locker checks (GlobalConfig.hasHostNotifiCapability).
 */
public interface NotificationController {
}
