package com.bridera.lockersuit.ui.mainpage;

/**
 * A lock screen part registered with {@link MainPageManager#addPageListener(MainPageListener2)}.
 */
public interface MainPageListener2 extends MainPageListener {
}
