package com.bridera.lockersuit.ui;

/**
 * The owner of a lock screen page, set on it to follow it.
 */
public interface PageListener {
}
