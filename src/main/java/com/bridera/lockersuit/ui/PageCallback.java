package com.bridera.lockersuit.ui;

/**
 * A lock screen page's callback to its parts.
 */
public interface PageCallback {
}
