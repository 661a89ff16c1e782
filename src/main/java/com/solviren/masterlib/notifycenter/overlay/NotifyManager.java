package com.solviren.masterlib.notifycenter.overlay;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.solviren.common.app.KApplication;
import com.solviren.masterlib.notifycenter.ui.NotifyCenterSuperLayout;

/**
 * Reads the overlay's state from the system: the app's notification listener access
 * ("enabled_notification_listeners"), the draw-over-apps permission and whether the shade window
 * is up.
 */
public class NotifyManager {
    private static final NotifyManager instance = new NotifyManager();

    public static NotifyManager getInstance() {
        return instance;
    }

    public OverlayState getStatus() {
        Context context = KApplication.getAppContext();
        return new OverlayState(isNotifyGranted(context), NotifyCenterSuperLayout.isShowing(), isPermissionGranted(context));
    }

    private static boolean isNotifyGranted(Context context) {
        String listeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if (TextUtils.isEmpty(listeners)) {
            return false;
        }
        for (String component : listeners.split(":")) {
            if (component.startsWith(context.getPackageName() + "/")) {
                return true;
            }
        }
        return false;
    }

    private static boolean isPermissionGranted(Context context) {
        try {
            return Settings.canDrawOverlays(context);
        } catch (Throwable th) {
            return false;
        }
    }
}
