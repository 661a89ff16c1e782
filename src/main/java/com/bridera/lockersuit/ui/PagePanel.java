package com.bridera.lockersuit.ui;

/**
 * A panel of the lock screen page.
 */
class PagePanel {
}
