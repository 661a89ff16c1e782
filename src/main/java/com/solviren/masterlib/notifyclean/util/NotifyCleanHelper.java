package com.solviren.masterlib.notifyclean.util;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Look of the system's notifications, for the app's own notification views. isAvailable tells
 * whether the shade is dark (the system in night mode), where the views keep the system's own
 * colours; on a light shade the caller sets dark text itself.
 */
public final class NotifyCleanHelper {

    private NotifyCleanHelper() {
    }

    public static boolean isAvailable(Context context) {
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    }
}
