package com.solviren.kingmaster.toolbox.accessibility.control;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.solviren.common.app.KApplication;
import com.solviren.kingmaster.toolbox.accessibility.callback.AccessResultCallback;

/**
 * Tells whether the app's accessibility service is switched on in the system settings.
 */
public class AccessibilityController {
    private static final AccessibilityController instance = new AccessibilityController();

    public static AccessibilityController getInstance() {
        return instance;
    }

    /** True when accessibility is on and one of the enabled services is this app's. */
    public boolean isAccessRunning() {
        try {
            Context context = KApplication.getAppContext();
            if (Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0) != 1)
                return false;
            String services = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            if (TextUtils.isEmpty(services))
                return false;
            for (String service : services.split(":")) {
                if (service.startsWith(context.getPackageName() + "/"))
                    return true;
            }
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * Asks for the app's accessibility service: the callback gets 0 when it is on, 1 when it is
     * off (the user has to switch it on in the system settings).
     */
    public void setCallback(AccessResultCallback callback) {
        if (callback != null) {
            callback.onResult(isAccessRunning() ? 0 : 1);
        }
    }
}
