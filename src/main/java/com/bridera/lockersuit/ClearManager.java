package com.bridera.lockersuit;

/**
 * The lock screen's memory clean part, one for the locker.
 */
public class ClearManager {
}
