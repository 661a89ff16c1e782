package com.bridera.lockerexternal.component;

/**
 * Set by a host that runs root operations for the locker.
 */
public interface RootOperationInterface {
}
