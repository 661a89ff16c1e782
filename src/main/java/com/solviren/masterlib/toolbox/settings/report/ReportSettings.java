package com.solviren.masterlib.toolbox.settings.report;

import android.content.Context;
import android.content.SharedPreferences;

import com.solviren.common.app.KApplication;

/**
 * The user's consent to usage reports, in the "km_report_settings" preferences.
 */
public class ReportSettings {
    private static SharedPreferences prefs() {
        return KApplication.getAppContext().getSharedPreferences("km_report_settings", Context.MODE_PRIVATE);
    }

    /** Whether operation statistics may be sent. */
    public static boolean isReportPermitted() {
        return prefs().getBoolean("report_permitted", true);
    }

    /** Whether the collected notification records may be uploaded. */
    public static boolean isReportEnabled() {
        return prefs().getBoolean("report_enabled", false);
    }
}
