package com.solviren.masterlib.notifycenter.ui;

import android.view.MotionEvent;

/**
 * Lets the notification list hand a touch to the quick-settings card above it.
 */
public interface IEventRedirect {
    boolean dispatchShortcutTouch(MotionEvent ev);
}
