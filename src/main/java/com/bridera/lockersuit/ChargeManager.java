package com.bridera.lockersuit;

/**
 * The lock screen's charging part, one for the locker.
 */
public class ChargeManager {
}
