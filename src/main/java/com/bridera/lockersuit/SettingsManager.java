package com.bridera.lockersuit;

/**
 * The lock screen's settings part, one for the locker.
 */
public class SettingsManager {
}
