package com.bridera.lockerexternal.component;

/**
 * Set by a host that keeps its own clean white list; the locker's settings then hide theirs.
 */
public interface FetchWhiteListListener {
}
