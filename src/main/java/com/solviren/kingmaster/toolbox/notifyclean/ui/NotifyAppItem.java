/*
 * Holds one row of the notification settings list: package, label, filter type, system flag and
 * last-notify time. Items sort newest-notified first, and ties are broken by label.
 */
package com.solviren.kingmaster.toolbox.notifyclean.ui;

import android.text.TextUtils;

import java.text.Collator;
import java.util.Locale;

class NotifyAppItem implements Comparable {
    String packageName;
    String label;
    int type;
    boolean isSystem;
    long lastNotifyTime;
    final NotifyCleanSettingPage page;

    @Override
    public int compareTo(Object item) {
        return compareWith((NotifyAppItem) item);
    }

    NotifyAppItem(NotifyCleanSettingPage notifyCleanSettingPage, String pName, String lb, int tp, boolean isSys, long lastNotifyTs) {
        this.page = notifyCleanSettingPage;
        this.packageName = pName;
        this.label = lb;
        this.type = tp;
        this.isSystem = isSys;
        this.lastNotifyTime = lastNotifyTs;
    }

    /**
     * Example: times 500 and 300 give -1, so 500 sorts first. Equal times with both labels
     * non-empty compare by the default-locale Collator after no-break spaces are removed. An empty
     * label on either side makes the two items equal.
     */
    public int compareWith(NotifyAppItem item) {
        if (this.lastNotifyTime > item.lastNotifyTime) {
            return -1;
        }
        if (this.lastNotifyTime < item.lastNotifyTime) {
            return 1;
        }
        if (!(TextUtils.isEmpty(this.label) || TextUtils.isEmpty(item.label))) {
            return Collator.getInstance(Locale.getDefault()).compare(this.label.replace("\u00a0", ""), item.label.replace("\u00a0", ""));
        }
        return 0;
    }
}
