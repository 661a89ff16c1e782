/*
 * Reacts to power, screen, battery and connectivity broadcasts, but only once GlobalConfig holds a
 * context. It keeps the power-connected flag in PreferenceHelper and the screen state in
 * LockerStateStore. It also decides whether to start the float locker through RemoteCallProxy,
 * with scenario 2 while charging and 1 on a plain screen off. A locker start needs the
 * allow_locker_power preference to be true and HostLockerManager to allow the locker for the host
 * context. Each start also queues a DayNightHelper task.
 */
package com.bridera.lockersuit;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.RemoteException;
import android.text.TextUtils;

import com.bridera.lockercommon.app.ReportManager;
import com.bridera.lockercommon.thread.ThreadPoolManager;
import com.bridera.lockercommon.net.jecstruct.ConnectType;
import com.bridera.lockercommon.util.LockerLog;
import com.bridera.lockercommon.utils.NetworkUtils;
import com.bridera.lockersuit.bg.LockerMonitor;
import com.bridera.lockersuit.utils.CommonUtils;
import com.bridera.lockersuit.utils.LockerStateStore;
import com.bridera.lockersuit.utils.PreferenceHelper;
import com.bridera.lockersuit.utils.PreferenceManager;
import com.bridera.lockersuit.utils.StatsReporter;

public class WireChangedBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = WireChangedBroadcastReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        LockerLog.info("WireChangedBroadcastReceiver", "intent:" + intent.getAction());
        if (GlobalConfig.getContext() == null) {
            // 未初始化，不需要处理广播
            return;
        }

        String action = intent.getAction();
        if (action != null) {

            // 屏幕状态未知时（-1），按当前屏幕状态初始化：1 亮屏，0 灭屏
            if (LockerStateStore.getScreenState() == -1) {
                int screenState = CommonUtils.isScreenOn(context) ? 1 : 0;
                LockerStateStore.setScreenState(screenState);
            }

            // On plugging in, the locker is started only when isScreenLocked says the screen is
            // off or the keyguard is up, and the charge-locker-started flag is recorded.
            if (action.equals(Intent.ACTION_POWER_CONNECTED)) {
                StatsReporter.report(397518, true);
                // 充电连接
                PreferenceHelper.setPowerConnState(true);
                String allowLocker = PreferenceManager.getInstance().getString("allow_locker_power");
                boolean isAllow = false;
                if (!TextUtils.isEmpty(allowLocker)) {
                    // Boolean.valueOf ignores case; a missing or empty preference leaves the
                    // locker disallowed.
                    isAllow = Boolean.valueOf(allowLocker).booleanValue();
                }
                if (isAllow) {

                    if (HostLockerManager.getInstance().isLockerAllowed(GlobalConfig.getHostContext())) {
                        if (isScreenLocked(context)) {
                            startFloatLocker(context, 2);
                            PreferenceHelper.setChargeLockerStarted(true);
                        }
                    }
                }
            }
            else if (action.equals(Intent.ACTION_POWER_DISCONNECTED)) {
                // 充电断开
                PreferenceHelper.setPowerConnState(false);
            } else if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                // The screen state and usage report are updated before the allow check, so they
                // stay current even when the locker is disabled.
                LockerStateStore.setScreenState(0);
                ReportManager.reportUsage(false);
                String allowLocker = PreferenceManager.getInstance().getString("allow_locker_power");
                boolean isAllow = false;
                if (!TextUtils.isEmpty(allowLocker)) {
                    isAllow = Boolean.valueOf(allowLocker).booleanValue();
                }
                if (!isAllow) {
                    return;
                }
                if (HostLockerManager.getInstance().isLockerAllowed(GlobalConfig.getHostContext())) {
                    // Nothing starts if a locker is already showing. Charging takes precedence, so
                    // scenario 2 is used while charging, and scenario 1 is used only when the
                    // screen-off locker preference is on.
                    if (LockerMonitor.isLockerShowing() == false) {
                        if (CommonUtils.isCharging()) {
                            startFloatLocker(context, 2);
                        } else if (PreferenceHelper.isScreenOffLockerEnabled()) {
                            startFloatLocker(context, 1);
                        }
                    }
                }
            } else if (action.equals(Intent.ACTION_SCREEN_ON)) {
                // Records the screen as on, so later isScreenLocked calls fall through to the
                // keyguard check.
                LockerStateStore.setScreenState(1);
            } else if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                // A missing extra gives -1. Any status other than CHARGING or FULL clears the
                // power-connected state.
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                if (status == BatteryManager.BATTERY_STATUS_CHARGING
                        || status == BatteryManager.BATTERY_STATUS_FULL) {
                    PreferenceHelper.setPowerConnState(true);
                } else {
                    PreferenceHelper.setPowerConnState(false);
                }
            } else if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                // Only a Wi-Fi connection triggers a usage report; other connection types are
                // ignored.
                ConnectType type = NetworkUtils.getConnectType(context);
                if (ConnectType.CT_WIFI.equals(type)) {
                    ReportManager.reportUsage(false);
                }
            }
        }
    }

    /**
     * The intent carries the scenario and the start time in milliseconds. A RemoteException is
     * only printed, and reportScreenOff still runs whether or not the remote start succeeded.
     */
    private void startFloatLocker(Context context, int from) {
        try {
            Intent intent = new Intent("com.bridera.lockersuit.bg.START_FLOAT_LOCKER");
            intent.putExtra("scenario_type", from);
            intent.putExtra("locker_start_time", System.currentTimeMillis());
            com.bridera.lockersuit.bg.RemoteCallProxy.getInstance(context).startLocker(intent);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        reportScreenOff(context);
    }

    /**
     * Returns false while a locker is showing. Otherwise, a recorded screen state of 0 counts as
     * locked. If the screen is not recorded as off, API 16 and above ask KeyguardManager, and
     * older versions return false.
     */
    private boolean isScreenLocked(Context context) {
        boolean isLocked = false;
        if (LockerMonitor.isLockerShowing() == false) {
            if (LockerStateStore.getScreenState() == 0) {
                isLocked = true;
            } else if (Build.VERSION.SDK_INT >= 16) {
                KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
                isLocked = km.isKeyguardLocked();
            }
        }

        return isLocked;
    }

    private void reportScreenOff(Context context) {
        // Runs DayNightHelper on the shared thread pool under the given task tag instead of on the
        // broadcast thread.
        ThreadPoolManager.getInstance().addTask(new DayNightHelper(this, context), "purify_lockers_screen_off");
    }
}
