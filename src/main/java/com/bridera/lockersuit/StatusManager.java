package com.bridera.lockersuit;

/**
 * The lock screen's phone status part, one for the locker.
 */
public class StatusManager {
}
