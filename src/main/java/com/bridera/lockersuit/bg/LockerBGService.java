/*
 * Runs the locker's background work. An INIT_BG_SERVICE intent sets up config, analytics, the ad
 * SDK, broadcast receivers, repeating alarms, a host notification binding and a root shell
 * binding. DEINIT_BG_SERVICE or onDestroy removes the receivers and cancels the alarms. The
 * initialized flag keeps either step from running twice in a row. All other actions are handled
 * only while HostLockerManager reports the locker enabled. They are forwarded to RemoteCallProxy,
 * start a junk scan, relay host notifications or start and stop the news alarm. The four
 * PendingIntents are built once in onCreate and reused, so each alarm is cancelled with the same
 * PendingIntent that scheduled it.
 */
package com.bridera.lockersuit.bg;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.database.ContentObserver;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.solviren.kinguser.service.RootShellApi;
import com.solviren.kinguser.service.RootShellStub;
import com.zalvovik.ad.AdSdkInitializer;
import com.bridera.weather.WeatherListener;
import com.bridera.lockercommon.app.AppEnvironment;
import com.bridera.lockercommon.config.ConfigManager;
import com.bridera.lockercommon.thread.ThreadPoolManager;
import com.bridera.lockercommon.util.LockerLog;
import com.bridera.lockercommon.log.LogUtil;
import com.bridera.lockersuit.notification.NotificationInfo;
import com.bridera.lockerexternal.component.RootRequestInterface;
import com.bridera.lockersuit.BgTimerReceiver;
import com.bridera.lockersuit.GlobalConfig;
import com.bridera.lockersuit.HostLockerManager;
import com.bridera.lockersuit.WireChangedBroadcastReceiver;
import com.bridera.lockersuit.analytics.AnalyticsInitializer;
import com.bridera.lockersuit.notify.HostServiceConnection;
import com.bridera.lockersuit.bg.weather.WeatherManager;
import com.bridera.lockersuit.eventcenter.model.ECConfig;
import com.bridera.lockersuit.fileclean.junk.JunkScanManager;
import com.bridera.lockersuit.process.CommonStatusChangeReceiver;
import com.bridera.lockersuit.utils.CommonUtils;
import com.bridera.lockersuit.utils.DeviceInfo;
import com.bridera.lockersuit.utils.LockerEnableHelper;
import com.bridera.lockersuit.utils.LockerStateStore;
import com.bridera.lockersuit.utils.PreferenceManager;
import com.bridera.lockersuit.utils.StatsReporter;

import java.util.Calendar;

public class LockerBGService extends Service implements ServiceConnection {
    private BgTimerReceiver bgTimerReceiver = new BgTimerReceiver();
    private WireChangedBroadcastReceiver wireChangedReceiver = new WireChangedBroadcastReceiver();
    private CommonStatusChangeReceiver commonStatusReceiver = new CommonStatusChangeReceiver();
    /**
     * Each PendingIntent is unique by its action, so the three built with request code 0 do not
     * replace one another.
     */
    private PendingIntent stateReportIntent;
    private PendingIntent junkScanIntent;
    private PendingIntent newsUpdateIntent;
    private PendingIntent specialNotifyIntent;
    private RootShellApi rootService;
    /**
     * True between an INIT_BG_SERVICE and the next DEINIT_BG_SERVICE.
     */
    private boolean initialized = false;

    private ContentObserver notificationObserver;


    public LockerBGService() {
        // The Handler is bound to the looper of the thread that builds the service, so observer
        // callbacks arrive on that thread.
        notificationObserver = new LockerObserver(this, new Handler());
    }

    /**
     * Watches the secure setting that lists enabled notification listeners, so LockerObserver is
     * called whenever that list changes.
     */
    private void registerNotificationObserver() {
        if (getContentResolver() != null) {
            getContentResolver().registerContentObserver(
                    Settings.Secure.getUriFor("enabled_notification_listeners"), false, notificationObserver);
        }
    }

    private void unregisterNotificationObserver() {
        if (getContentResolver() != null) {
            getContentResolver().unregisterContentObserver(notificationObserver);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Sets the context before anything that needs GlobalConfig, such as
        // CloudCmdProvider.getInstance(), runs.
        if (GlobalConfig.getContext() == null) {
            GlobalConfig.setContext(getApplicationContext());
        }

        BgEnvironment.init(getApplicationContext());
        registerNotificationObserver();

        Intent reportIntent = new Intent("com.bridera.lockersuit.bg.STATE_REPORT");
        stateReportIntent = PendingIntent.getBroadcast(this, 0, reportIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Intent junkIntent = new Intent("com.bridera.lockersuit.bg.ACTION_JUNK_SCAN_TIMER");
        junkScanIntent = PendingIntent.getBroadcast(this, 100, junkIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Intent newsIntent = new Intent("com.bridera.lockersuit.bg.NOTIFY_UPDATE_NEWS");
        newsUpdateIntent = PendingIntent.getBroadcast(this, 0, newsIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Intent specialNotifyIntent = new Intent("com.bridera.lockersuit.bg.ACTION_NOTIFY_SPECIAL");
        this.specialNotifyIntent = PendingIntent.getBroadcast(this, 0, specialNotifyIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Also runs when the service was never initialized; stopBackgroundWork absorbs the exception
     * raised for receivers that were never registered.
     */
    @Override
    public void onDestroy() {
        unregisterNotificationObserver();
        RemoteCallProxy.getInstance(this).release();
        stopBackgroundWork();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null || intent.getAction() == null) {
            LockerLog.warn("LockerBGService", "LockerBGService intent null: ");
            return super.onStartCommand(intent, flags, startId);
        }

        String action = intent.getAction();
        LockerLog.info("LockerBGService", "intent:" + intent.getAction());
        // Init and deinit are checked before the enabled test below, so they take effect even
        // while the locker is disabled.
        if (action.equals("com.bridera.lockersuit.bg.INIT_BG_SERVICE")) {
            if (!initialized) {
                initBackground();
                initialized = true;
            }
        } else if (action.equals("com.bridera.lockersuit.bg.DEINIT_BG_SERVICE")) {
            if (initialized) {
                stopBackgroundWork();
                initialized = false;
            }
        }
        // Every action from here on is ignored while the host reports the locker disabled.
        if (!HostLockerManager.getInstance().isEnabled(GlobalConfig.getHostContext())) {
            return super.onStartCommand(intent, flags, startId);
        }
        if (action.equals("com.bridera.lockersuit.bg.START_FLOAT_LOCKER") ||
                action.equals("com.bridera.lockersuit.bg.ACTION_OPEN_WEATHER_DETAIL") ||
                action.equals("com.bridera.lockersuit.bg.START_SETTINGS") ||
                action.equals("com.bridera.lockersuit.bg.START_PREVIEW")) {
            try {
                RemoteCallProxy.getInstance(this).handleIntent(intent);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else if ("com.bridera.lockersuit.bg.ACTION_JUNK_SCAN_TIMER".equals(action)) {
            JunkScanManager.getInstance().startScan();
        } else if ("com.bridera.lockersuit.bg.REQUEST_BACKGROUND_REBIND".equals(action)) {
            RemoteCallProxy.getInstance(this).rebind();
        } else if ("com.bridera.lockersuit.bg.HANDLE_HOST_NOTIFI".equals(action)) {
            handleHostNotification(intent);
        } else if ("com.bridera.lockersuit.bg.ACTION_START_SPECIAL_NOTIFY".equals(action)) {
            WeatherManager.getInstance().startSpecialNotify(this);
        } else if ("com.bridera.lockersuit.bg.news_update_in_background".equals(action)) {
            // The cloud turned the news on (the updates start now) or off.
            AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            // Sent by CloudInstrService when the cloud news switch changes. With "on", the first
            // broadcast fires now and then every 6 hours of elapsed time; ELAPSED_REALTIME does
            // not wake a sleeping device.
            if (intent.getBooleanExtra("ifUpdate", false)) {
                am.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(),
                        6 * AlarmManager.INTERVAL_HOUR, newsUpdateIntent);
            } else {
                am.cancel(newsUpdateIntent);
            }
        } else {
            if (intent.getAction().equals("com.bridera.lockersuit.bg.ENABLE_LOCKER")) {
                // A missing value counts as false, and Boolean.valueOf gives true only for "true"
                // in any case, so "1" reports false.
                String tmpEnabled = PreferenceManager.getInstance().getValue("allow_locker_power");
                boolean allowPower = TextUtils.isEmpty(tmpEnabled) ? false : Boolean.valueOf(tmpEnabled);
                StatsReporter.report(397527, allowPower);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Called once per INIT_BG_SERVICE. The ConfigManager steps go in this order: init, then the
     * shared AppEnvironment, then the listener.
     */
    private void initBackground() {
        // 设置公共业务模块需要的公共环境
        AppEnvironment contextConfig = GlobalConfig.createContextConfig(getApplicationContext());

        //重置天气管理的WeatherListener
        WeatherManager.getInstance().setWeatherListener((WeatherListener) null);

        // 初始化公共能力模块
        ConfigManager.init(getApplicationContext(), true);
        ConfigManager.setContextConfig(contextConfig);
        ConfigManager.setConfigListener(new ConfigListener(this));



        AnalyticsInitializer.getInstance().init(getApplicationContext());

        // 初始化广告sdk
        AdSdkInitializer.init(getApplicationContext(),
                GlobalConfig.getChannel(getApplicationContext()));

        IntentFilter wireFilter = new IntentFilter();
        wireFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        wireFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        wireFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        wireFilter.addAction(Intent.ACTION_SCREEN_ON);
        wireFilter.addAction(Intent.ACTION_SCREEN_OFF);
        wireFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Screen on/off and battery-changed broadcasts reach only receivers registered at runtime,
        // which is why these receivers are registered here and not in a manifest.
        registerReceiver(wireChangedReceiver, wireFilter);

        IntentFilter commonFilter = new IntentFilter();
        commonFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        commonFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        commonFilter.addAction(Intent.ACTION_WALLPAPER_CHANGED);
        commonFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        commonFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        commonFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        registerReceiver(commonStatusReceiver, commonFilter);

        scheduleAlarms();

        if (!LockerEnableHelper.isEnabled(this)) {
            LockerEnableHelper.enable(this);
        }

        // -1 marks a state never stored. It is seeded once, from whether the locker is currently
        // enabled: 1 if so, else 0.
        if (LockerStateStore.getState() == -1) {
            LockerStateStore.setState(CommonUtils.isLockerEnabled(this) ? 1 : 0);
        }

        enableUsageStats();

        RootRequestInterface rootInterface = GlobalConfig
                .getRootRequestInterface();
        if (rootInterface != null) {
            rootInterface.setRootCallback(new RootCallback(this));
        }

        if (GlobalConfig.isDebuggable(getApplicationContext())) {
        }

        // The host's notification server is bound only on API 18 or higher. Its connection object
        // is created here and not kept.
        if (DeviceInfo.getSdkVersion() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Intent hostNotifiIntent = new Intent("android.intent.action.MAIN");
            hostNotifiIntent.setComponent(new ComponentName(
                    GlobalConfig.getHostContext().getPackageName(),
                    "com.bridera.pluginmaster.host.notify.NotificationHostServerService"));
            this.bindService(hostNotifiIntent,
                    new HostServiceConnection(this), Context.BIND_AUTO_CREATE);
        }

        // Binds to the external root shell service, with this class as the ServiceConnection.
        bindRootShell();

        String tmpEnabled = PreferenceManager.getInstance().getValue("allow_locker_power");
        boolean allowPower = TextUtils.isEmpty(tmpEnabled) ? false : Boolean.valueOf(tmpEnabled);
        StatsReporter.report(397527, allowPower);
    }

    /**
     * If the binding throws, for example because the package is not installed, the exception is
     * only logged and no root shell is set.
     */
    void bindRootShell() {
        try {
            ComponentName componetName = new ComponentName(
                    "com.solviren.kinguser",
                    "com.solviren.kinguser.service.RootShellService");
            Intent intent = new Intent();
            intent.setComponent(componetName);
            bindService(intent, this, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            LogUtil.logException(e);
        }
    }

    /**
     * One try covers all three unregisters, so a receiver that was never registered ends the
     * block; the alarm cancels below still run.
     */
    private void stopBackgroundWork() {
        try {
            unregisterReceiver(bgTimerReceiver);
            unregisterReceiver(wireChangedReceiver);
            unregisterReceiver(commonStatusReceiver);
        } catch (Exception e) {
            // ignore
        }
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        am.cancel(stateReportIntent);
        am.cancel(junkScanIntent);
        am.cancel(newsUpdateIntent);
        am.cancel(specialNotifyIntent);
    }

    /**
     * The timer receiver is registered for all four alarm actions before any alarm is set, so the
     * first immediate broadcasts are not missed.
     */
    private void scheduleAlarms() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.bridera.lockersuit.bg.STATE_REPORT");
        intentFilter.addAction("com.bridera.lockersuit.bg.ACTION_JUNK_SCAN_TIMER");
        intentFilter.addAction("com.bridera.lockersuit.bg.NOTIFY_UPDATE_NEWS");
        intentFilter.addAction("com.bridera.lockersuit.bg.ACTION_NOTIFY_SPECIAL");
        registerReceiver(bgTimerReceiver, intentFilter);
        // 1小时发送一次上报
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        am.setRepeating(AlarmManager.RTC, System.currentTimeMillis(),
                AlarmManager.INTERVAL_HOUR, stateReportIntent);
        // Next day at 02:00:00 local time. For example, at 15:30 on day D the first junk scan is
        // at 02:00 on D+1, then every 24 hours, waking the device.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 2);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // 第二天凌晨2点钟进行垃圾扫描
        am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, junkScanIntent);
        // The news alarm is scheduled only if news is enabled at init time; a later cloud switch
        // starts or stops it (news_update_in_background).
        if (ECConfig.isNewsEnabled()) {
            am.setRepeating(AlarmManager.ELAPSED_REALTIME,
                    SystemClock.elapsedRealtime(),
                    6 * AlarmManager.INTERVAL_HOUR, newsUpdateIntent);
        }
        // Special notifications are checked hourly from now, without waking the device.
        am.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(),
                AlarmManager.INTERVAL_HOUR, specialNotifyIntent);
    }

    /**
     * Runs UsageStatsCallback on the shared thread pool under the task name
     * "enableUsageStatsPermission", off the calling thread.
     */
    private void enableUsageStats() {
        ThreadPoolManager requestManager = ThreadPoolManager.getInstance();
        requestManager.addTask(new UsageStatsCallback(this),
                "enableUsageStatsPermission");
    }

    /**
     * Any operType other than post_notifi or remove_notifi is ignored.
     */
    private void handleHostNotification(Intent intent) {
        String operType = (String) intent.getCharSequenceExtra("notifi_oper_type");
        CommonUtils.log("LockerBGService", "Notifi operType: " + operType);
        // A posted notification is turned into a NotificationInfo and sent with request code 2001.
        // If extraction yields null, nothing is sent. An exception during extraction or the call
        // is logged, and the info value is still logged below.
        if (operType.equals("post_notifi")) {
            StatusBarNotification sbn = (StatusBarNotification) intent.getParcelableExtra("notifi_data");
            NotificationInfo info = null;
            try {
                info = CommonUtils.extractNotificationInfo(this, sbn);
                if (info == null) {
                    CommonUtils.log("LockerBGService", "info is null");
                    return;
                }
                Bundle inData = new Bundle();
                inData.putParcelable("msg_info", info);
                Bundle outData = new Bundle();
                CommonUtils.log("LockerBGService",
                        "ForegroundProxy exist: " + RemoteCallProxy.getInstance(this));
                RemoteCallProxy.getInstance(this)
                        .callRemote(2001,
                                inData, outData, null);
            } catch (Exception e) {
                CommonUtils.log("LockerBGService", "extract error");
                e.printStackTrace();
            }

            CommonUtils.log("LockerBGService", "info: " + info);
        } else if (operType.equals("remove_notifi")) {
            StatusBarNotification sbn = (StatusBarNotification) intent.getParcelableExtra("notifi_data");
            // The removal key joins package, user, id and tag as strings; a null tag adds the text
            // "null". The other side receives it under "sbn_key" with request code 2002.
            String key = sbn.getPackageName() + sbn.getUser() + sbn.getId()
                    + sbn.getTag();
            Bundle inData = new Bundle();
            inData.putCharSequence("sbn_key", key);
            Bundle outData = new Bundle();
            try {
                RemoteCallProxy.getInstance(this).callRemote(
                        2002,
                        inData, outData, null);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The binder is wrapped and handed to RootShellManager before onRootShellReady, so ready
        // listeners already find the shell set.
        rootService = RootShellStub.asInterface(service);
        RootShellManager.setRootShell(rootService);
        RootShellManager.onRootShellReady();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Only the local field is cleared here; RootShellManager is not told.
        rootService = null;
    }
}
