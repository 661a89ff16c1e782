/*
 * Process-wide static store for the locker SDK's configuration, shared contexts, listeners and
 * init flags. lockerInit records the context, starts LockerBGService with its init action and then
 * sets sInitSuccess, while fgInit only records the context, sets initFinish and starts analytics.
 * Channel, build number, debug flag, SDK version, lc and GA id come from string resources in the
 * given context's package, falling back to the class constants, and createContextConfig bundles
 * them into an AppEnvironment. Host notifications are forwarded only after sInitSuccess is set.
 * hostContext and appContext decide whether the code runs as a plugin inside another package.
 */
package com.bridera.lockersuit;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.zalvovik.ad.util.UtilTools;
import com.bridera.lockercommon.app.AppEnvironment;
import com.bridera.lockercommon.util.LockerLog;
import com.bridera.lockerexternal.LockerStarter;
import com.bridera.lockerexternal.LockerStarter.HostType;
import com.bridera.lockerexternal.component.AdUnit;
import com.bridera.lockerexternal.component.FetchWhiteListListener;
import com.bridera.lockersuit.notification.NotificationInfo;
import com.bridera.lockerexternal.component.RootOperationInterface;
import com.bridera.lockerexternal.component.RootRequestInterface;
import com.bridera.lockersuit.analytics.AnalyticsInitializer;
import com.bridera.lockersuit.bg.LockerBGService;
import com.bridera.lockersuit.utils.CommonUtils;
import com.bridera.lockersuit.utils.PrefsHelper;
import com.bridera.lockersuit.utils.PreferenceManager;

public class GlobalConfig {
    /**
     * Channel ids; getChannel falls back to the same value as CON_CHANNEL_PU, written there as a
     * literal.
     */
    public static final String CON_CHANNEL_PU = "105068";
    public static final String CON_CHANNEL_KR = "105058";

    public static final String SDK_LC = "YOUR_SDK_LC";

    /**
     * Fallback when no SDK_VERSION resource exists; its three parts match CON_PVERSION,
     * CON_CVERSION and CON_HOTFIX, which parseSdkVersion uses as defaults.
     */
    public static final String SDK_VERSION = "1.3.0";
    public static final int CON_PVERSION = 1;
    public static final int CON_CVERSION = 3;
    public static final int CON_HOTFIX = 0;
    /**
     * Returned by getBuildNo when the package has no BuildNo string resource.
     */
    public final static int CON_BUILD = 158;

    /**
     * Scene ids 101 to 106, each accepted by setAdShowProbability and mapped there to its own
     * preference key.
     */
    public static final int BASE_INDEX = 100;
    public static final int LIGHT_SCREEN_USER = BASE_INDEX + 1;
    public static final int LIGHT_SCREEN_MSG = BASE_INDEX + 2;
    public static final int DISCONNECTED_POWER = BASE_INDEX + 3;
    public static final int AUTO_ACC = BASE_INDEX + 4;
    public static final int MANUAL_ACC = BASE_INDEX + 5;
    public static final int WEATHER_DETAIL = BASE_INDEX + 6;
    /**
     * Context of the app hosting this code, set by setHostContext; appContext below is the one
     * passed to the init methods.
     */
    private static Context hostContext;
    private static Context appContext;

    /**
     * Set by its setter and read through getNotifiControler; hasHostNotifiCapability reports
     * whether one is set.
     */
    private static NotificationController notifiController;
    private static RootRequestInterface rootRequestListener;
    private static RootOperationInterface rootOperationInterface;
    private static FetchWhiteListListener fetchWhiteListListener;
    private static final String TAG = GlobalConfig.class.getSimpleName();

    /**
     * Built lazily by getMopubAdUnit and then cached, so the host type and channel seen on the
     * first call decide its value for the rest of the process.
     */
    private static AdUnit mopubAdUnit = null;
    private static AdUnit adMobUnit = new AdUnit("", "", "", "", "", "", "", ""); // TODO
                                                                                  // define
                                                                                  // admob
                                                                                  // unit

    public static boolean sInitSuccess = false;
    /**
     * Set by both lockerInit (through startBgService) and fgInit, unlike sInitSuccess, which only
     * lockerInit sets.
     */
    public static boolean initFinish = false;
    /**
     * Set to true only by lockerInit.
     */
    public static boolean gIsBackgroundProcess = false;

    public static void setRootOperationInterface(RootOperationInterface rootOperationInterface) {
        GlobalConfig.rootOperationInterface = rootOperationInterface;
    }

    public static void setRootRequestLisenter(RootRequestInterface rootRequestListener) {
        GlobalConfig.rootRequestListener = rootRequestListener;
    }

    /**
     * sInitSuccess is set once startBgService returns, and startBgService catches any exception
     * thrown while starting the service.
     */
    public static void lockerInit(AdUnit mopubUnit, AdUnit admobUnit, Context context) {
        appContext = context;
        gIsBackgroundProcess = true;
        startBgService(context, mopubUnit, admobUnit);
        sInitSuccess = true;
    }

    /**
     * Each value comes from its resource-or-constant getter. The version string is split into
     * three ints, so "1.3.0" becomes 1, 3, 0 in the AppEnvironment constructor.
     */
    public static AppEnvironment createContextConfig(Context context) {
        boolean debuggable = isDebuggable(context);
        String channelId = getChannel(context);
        String lc = getSdkLc(context);
        int buildNo = getBuildNo(context);
        String sdkVersion = getSdkVersion(context);
        int[] versions = parseSdkVersion(sdkVersion);
        AppEnvironment contextConfig = new AppEnvironment(context, debuggable, 69, channelId, lc, sdkVersion,
                versions[0], versions[1], versions[2], buildNo);
        LockerLog.debug("GlobalConfig", contextConfig.toString());
        return contextConfig;
    }

    public static String getChannel(Context context) {
        // getIdentifier returns 0 when the package has no string resource with this name, and in
        // that case the fallback channel is kept.
        int resId = context.getResources().getIdentifier("CHANNEL_ID", "string", context.getPackageName());
        String channel = "105068";
        if (resId != 0) {
            channel = context.getResources().getString(resId);
        }
        return channel;
    }

    public static int getBuildNo(Context context) {
        int resId = context.getResources().getIdentifier("BuildNo", "string", context.getPackageName());
        int buildNo = CON_BUILD;
        if (resId != 0) {
            // parseInt is not guarded here, so a BuildNo resource that is not an integer throws
            // NumberFormatException to the caller.
            buildNo = Integer.parseInt(context.getResources().getString(resId));
        }
        return buildNo;
    }

    public static boolean isDebuggable(Context context) {
        int resId = context.getResources().getIdentifier("DEBUGGABLE", "string", context.getPackageName());
        // A missing resource leaves this true. When the resource exists, only the exact text "1"
        // yields true and any other text yields false.
        boolean debuggable = true;
        if (resId != 0) {
            String value = context.getResources().getString(resId);
            if (value != null) {
                debuggable = value.equals("1") ? true : false;
            }
        }
        return debuggable;
    }

    public static String getSdkVersion(Context context) {
        int resId = context.getResources().getIdentifier("SDK_VERSION", "string", context.getPackageName());
        String sdkVersion = SDK_VERSION;
        if (resId != 0) {
            sdkVersion = context.getResources().getString(resId);
        }
        return sdkVersion;
    }

    /**
     * Splits on a literal dot, since the regex escapes it. Only a three-part string replaces the
     * defaults: "2.0.7" gives {2,0,7}, while "2.0" or an empty or null string gives {1,3,0}. A
     * non-numeric part throws NumberFormatException to the caller.
     */
    private static int[] parseSdkVersion(String sdkVersion) {
        int[] result = new int[] { CON_PVERSION, CON_CVERSION, CON_HOTFIX };
        if (sdkVersion != null && !sdkVersion.isEmpty()) {
            String[] parts = sdkVersion.split("\\.");
            if (parts.length == 3) {
                result[0] = Integer.parseInt(parts[0]);
                result[1] = Integer.parseInt(parts[1]);
                result[2] = Integer.parseInt(parts[2]);
            }
        }
        return result;
    }

    public static String getSdkLc(Context context) {
        int resId = context.getResources().getIdentifier("SDK_LC", "string", context.getPackageName());
        String sdkLc = SDK_LC;
        if (resId != 0) {
            sdkLc = context.getResources().getString(resId);
        }
        return sdkLc;
    }

    /**
     * Unlike the other resource getters, this has no fallback and returns null when GA_ID is
     * absent.
     */
    public static String getGAId(Context context) {
        int rsid = context.getResources().getIdentifier("GA_ID", "string", context.getPackageName());
        String GA_ID = null;
        if (rsid != 0) {
            GA_ID = context.getResources().getString(rsid);
        }
        return GA_ID;
    }

    /**
     * Boolean.valueOf ignores case, so "TRUE" enables the locker. A missing or empty preference
     * leaves it false.
     */
    public static boolean getLockerEnable() {
        boolean enable = false;

        String allowLocker = PreferenceManager.getInstance().getString("allow_locker_power");
        if (!TextUtils.isEmpty(allowLocker)) {
            enable = Boolean.valueOf(allowLocker).booleanValue();
        }

        return enable;
    }

    public static boolean getInitState() {
        return sInitSuccess;
    }

    public static Context getContext() {
        return appContext;
    }

    public static void setContext(Context context) {
        appContext = context;
    }

    /**
     * The first branch is chosen by host type. For PURIFY, channel "105078" gets its own set of
     * unit ids, and any other channel uses the second set.
     */
    public static AdUnit getMopubAdUnit(Context context) {
        if (mopubAdUnit == null) {
            HostType type = LockerStarter.getHostType(context);
            if (type == HostType.LOCKER) {
                mopubAdUnit = new AdUnit("YOUR_MOPUB_AD_UNIT_ID_01", "YOUR_MOPUB_AD_UNIT_ID_02",
                        "YOUR_MOPUB_AD_UNIT_ID_03", "YOUR_MOPUB_AD_UNIT_ID_04",
                        "YOUR_MOPUB_AD_UNIT_ID_05", "YOUR_MOPUB_AD_UNIT_ID_06",
                        "YOUR_MOPUB_AD_UNIT_ID_07", "YOUR_MOPUB_AD_UNIT_ID_08");
            } else if (type == HostType.PURIFY) {
                String channel = getChannel(context);
                if (channel.equals("105078")) {
                    mopubAdUnit = new AdUnit("YOUR_MOPUB_AD_UNIT_ID_09", "YOUR_MOPUB_AD_UNIT_ID_10",
                            "YOUR_MOPUB_AD_UNIT_ID_11", "YOUR_MOPUB_AD_UNIT_ID_12",
                            "YOUR_MOPUB_AD_UNIT_ID_13", "YOUR_MOPUB_AD_UNIT_ID_14",
                            "YOUR_MOPUB_AD_UNIT_ID_15", "YOUR_MOPUB_AD_UNIT_ID_16");
                } else {
                    mopubAdUnit = new AdUnit("YOUR_MOPUB_AD_UNIT_ID_17", "YOUR_MOPUB_AD_UNIT_ID_18",
                            "YOUR_MOPUB_AD_UNIT_ID_19", "YOUR_MOPUB_AD_UNIT_ID_20",
                            "YOUR_MOPUB_AD_UNIT_ID_18", "YOUR_MOPUB_AD_UNIT_ID_21",
                            "YOUR_MOPUB_AD_UNIT_ID_22", "YOUR_MOPUB_AD_UNIT_ID_23");
                }
            } else {
                mopubAdUnit = new AdUnit("YOUR_MOPUB_AD_UNIT_ID_24", "YOUR_MOPUB_AD_UNIT_ID_25",
                        "YOUR_MOPUB_AD_UNIT_ID_26", "YOUR_MOPUB_AD_UNIT_ID_27",
                        "YOUR_MOPUB_AD_UNIT_ID_25", "YOUR_MOPUB_AD_UNIT_ID_28",
                        "YOUR_MOPUB_AD_UNIT_ID_29", "YOUR_MOPUB_AD_UNIT_ID_30");
            }
        }

        return mopubAdUnit;
    }

    public static AdUnit getAdMobUnit() {
        return adMobUnit;
    }

    /**
     * Writes nothing until appContext has been set by an init method or setContext. A scene
     * outside 101 to 106 is ignored, and the value is stored unchanged under that scene's key.
     */
    @Deprecated
    public static void setAdShowProbability(int scene, int value) {
        if (appContext != null) {
            if (scene == LIGHT_SCREEN_USER) {
                PrefsHelper.getInstance().putInt("user_light_screen", value);
            } else if (scene == LIGHT_SCREEN_MSG) {
                PrefsHelper.getInstance().putInt("msg_light_screen", value);
            } else if (scene == DISCONNECTED_POWER) {
                PrefsHelper.getInstance().putInt("power_disconnect", value);
            } else if (scene == AUTO_ACC) {
                PrefsHelper.getInstance().putInt("auto_acc", value);
            } else if (scene == MANUAL_ACC) {
                PrefsHelper.getInstance().putInt("acc_float", value);
            } else if (scene == WEATHER_DETAIL) {
                PrefsHelper.getInstance().putInt("weather_detail", value);
            }
        }
    }

    public static RootOperationInterface getRootOperationInterface() {
        return rootOperationInterface;
    }

    public static RootRequestInterface getRootRequestInterface() {
        return rootRequestListener;
    }

    /**
     * Does not set sInitSuccess, so notifiPost and notifiRemoved stay no-ops after fgInit alone.
     */
    public static void fgInit(Context context) {
        appContext = context;
        initFinish = true;
        AnalyticsInitializer.getInstance().init(context);
    }

    private static void startBgService(Context context, AdUnit mopubUnit, AdUnit admobUnit) {
        // appContext is assigned before it is used to build and start the service intent.
        appContext = context;
        AnalyticsInitializer.getInstance().init(context);
        try {
            Intent intent = new Intent(appContext, LockerBGService.class);
            intent.setAction("com.bridera.lockersuit.bg.INIT_BG_SERVICE");
            appContext.startService(intent);
        } catch (Exception e) {
        }

        initFinish = true;
    }

    /**
     * After the guards, converts the notification to a NotificationInfo, puts it in a Bundle under
     * "msg_info" and passes it to the background side through RemoteCallProxy with call code 2001
     * and an empty result bundle. Any exception along the way is logged and the method returns
     * normally.
     */
    public static void notifiPost(StatusBarNotification data) {

        if (sInitSuccess) {
            CommonUtils.log(TAG, "Receive new Notification by host: " + data);
            // Devices below JELLY_BEAN_MR2 (API 18) return here without forwarding anything.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                CommonUtils.log(TAG, "notifiPost: version dismatch");
                return;
            }
            NotificationInfo info = null;
            try {
                info = CommonUtils.extractNotificationInfo(appContext, data);
                if (info == null) {
                    CommonUtils.log(TAG, "info is null");
                    return;
                }
                Bundle inputData = new Bundle();
                inputData.putParcelable("msg_info", info);
                Bundle result = new Bundle();
                CommonUtils.log(TAG, "ForegroundProxy exist: " + com.bridera.lockersuit.bg.RemoteCallProxy.getInstance(appContext));
                com.bridera.lockersuit.bg.RemoteCallProxy.getInstance(appContext).callRemote(2001, inputData,
                        result, null);
            } catch (Exception e) {
                CommonUtils.log(TAG, "extract error");
                e.printStackTrace();
            }
            CommonUtils.log(TAG, "info: " + info);
        }
    }

    /**
     * Unlike notifiPost, removal goes to LockerBGService as a start intent, with the
     * StatusBarNotification itself as a Parcelable extra and the operation type "remove_notifi".
     */
    public static void notifiRemoved(StatusBarNotification data) {
        CommonUtils.log(TAG, "Remove new Notification by host: " + data);
        if (!sInitSuccess) {
            return;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return;
        }
        try {
            Intent intent = new Intent(appContext, LockerBGService.class);
            intent.setAction("com.bridera.lockersuit.bg.HANDLE_HOST_NOTIFI");
            intent.putExtra("notifi_oper_type", "remove_notifi");
            intent.putExtra("notifi_data", data);
            appContext.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setNotifiControler(NotificationController notifiController) {
        GlobalConfig.notifiController = notifiController;
    }

    public static NotificationController getNotifiControler() {
        return notifiController;
    }

    public static boolean hasHostNotifiCapability() {
        return notifiController != null;
    }

    public static void setFetchWhiteListListener(FetchWhiteListListener fetchWhiteListListener) {
        GlobalConfig.fetchWhiteListListener = fetchWhiteListListener;
    }

    public static FetchWhiteListListener getFetchWhiteListListener() {
        return fetchWhiteListListener;
    }

    /**
     * Besides storing the host context, sets UtilTools.fallbackContext and initializes analytics
     * with the host context.
     */
    public static void setHostContext(Context context) {
        hostContext = context;
        UtilTools.fallbackContext = context;
        AnalyticsInitializer.getInstance().init(context);
    }

    /**
     * True only when both contexts are set and their package names differ. If either context is
     * null, it returns false.
     */
    public static boolean isPlugin() {
        return appContext != null && hostContext != null
                && !appContext.getPackageName().equals(hostContext.getPackageName()) ? true : false;
    }

    /**
     * Falls back to appContext when no host context was given, so callers get a context once any
     * init method has run.
     */
    public static Context getHostContext() {
        return hostContext == null ? appContext : hostContext;
    }
}
