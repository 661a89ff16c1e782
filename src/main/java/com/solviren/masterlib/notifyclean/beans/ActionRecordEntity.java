package com.solviren.masterlib.notifyclean.beans;

import java.io.Serializable;

/**
 * One user action on an app's notifications, kept for the statistics: the package, whether it is
 * a system app, the handling before and after (or the operation done), and when.
 */
public class ActionRecordEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    public final String packageName;
    public final boolean system;
    public final int oldType;
    public final int newType;
    public final long time;

    public ActionRecordEntity(String packageName, boolean system, int oldType, int newType, long time) {
        this.packageName = packageName;
        this.system = system;
        this.oldType = oldType;
        this.newType = newType;
        this.time = time;
    }

    public String[] toReportParams() {
        return new String[]{packageName, system ? "1" : "0", String.valueOf(oldType), String.valueOf(newType)};
    }
}
