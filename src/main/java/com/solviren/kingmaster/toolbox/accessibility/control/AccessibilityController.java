package com.solviren.kingmaster.toolbox.accessibility.control;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import com.solviren.common.app.KApplication;
import com.solviren.kingmaster.toolbox.accessibility.callback.AccessResultCallback;

/**
 * Tells whether the app's accessibility service is switched on in the system settings.
 */
public class AccessibilityController {
    private static final AccessibilityController instance = new AccessibilityController();
    private volatile AccessResultCallback pending;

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
     * Asks for the app's accessibility service: the callback gets 0 at once when it is on. When it
     * is off, the system's accessibility settings open for the user to switch it on there, and the
     * callback gets 0 once the service connects, or 1 when those settings can't be opened.
     */
    public void setCallback(AccessResultCallback callback) {
        if (callback == null)
            return;
        if (isAccessRunning()) {
            callback.onResult(0);
            return;
        }
        pending = callback;
        try {
            KApplication.getAppContext().startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Throwable e) {
            pending = null;
            callback.onResult(1);
        }
    }

    /** The system has connected the app's accessibility service: a waiting caller is told 0. */
    public void onServiceConnected() {
        AccessResultCallback callback = pending;
        pending = null;
        if (callback != null)
            callback.onResult(0);
    }
}
