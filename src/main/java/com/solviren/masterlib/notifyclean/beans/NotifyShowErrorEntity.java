package com.solviren.masterlib.notifyclean.beans;

import java.io.Serializable;

/**
 * A notification that could not be shown again, kept for the statistics: the package, the error
 * and when.
 */
public class NotifyShowErrorEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    public final String packageName;
    public final String error;
    public final long time;

    public NotifyShowErrorEntity(String packageName, String error, long time) {
        this.packageName = packageName;
        this.error = error;
        this.time = time;
    }

    public String[] toReportParams() {
        return new String[]{packageName, error};
    }
}
