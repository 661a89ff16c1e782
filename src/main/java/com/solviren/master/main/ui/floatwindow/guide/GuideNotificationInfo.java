/*
 * Holds the image resource, two text lines and optional tap intent that GuideNotification binds
 * into its layout; values are set once in the constructor and only read after that.
 */
package com.solviren.master.main.ui.floatwindow.guide;

import android.app.PendingIntent;

public class GuideNotificationInfo {
    private int imageRes;
    private CharSequence line1;
    private CharSequence line2;
    private PendingIntent intent;

    public GuideNotificationInfo(int imageRes, CharSequence line1, CharSequence line2, PendingIntent intent) {
        this.imageRes = imageRes;
        this.line1 = line1;
        this.line2 = line2;
        this.intent = intent;
    }

    public int getImageRes() {
        return imageRes;
    }

    public CharSequence getLine1() {
        return line1;
    }

    public CharSequence getLine2() {
        return line2;
    }

    /**
     * May be null, in which case GuideNotification leaves the content intent unset.
     */
    public PendingIntent getIntent() {
        return intent;
    }
}
