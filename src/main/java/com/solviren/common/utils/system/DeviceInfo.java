package com.solviren.common.utils.system;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.solviren.common.app.KApplication;

import java.util.UUID;

/**
 * Facts about the device and this install.
 */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /** The version code of the app. */
    public static int getVersionCode() {
        try {
            Context context = KApplication.getAppContext();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Throwable e) {
            return 0;
        }
    }

    /** The device id, or "" when the app may not read it. */
    public static String getImei(Context context) {
        try {
            String id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            return id == null ? "" : id;
        } catch (Throwable e) {
            return "";
        }
    }

    /** The id of this install, made once and kept. */
    public static synchronized String getGuid() {
        SharedPreferences prefs = KApplication.getAppContext().getSharedPreferences("device_info", Context.MODE_PRIVATE);
        String guid = prefs.getString("guid", null);
        if (guid == null) {
            guid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("guid", guid).commit();
        }
        return guid;
    }
}
