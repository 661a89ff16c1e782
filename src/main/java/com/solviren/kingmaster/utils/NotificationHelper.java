/*
 * A lazy singleton that posts and cancels the guide notification under one fixed id.
 * checkGuideThread starts the GuideNotifyThread once an hour has passed since first launch and
 * debug mode is off, and that thread calls back into showGuideNotification. Showing first cancels
 * any earlier copy, then builds a custom RemoteViews layout whose button and root both open
 * KmMainActivity with the pure-mode action.
 */
package com.solviren.kingmaster.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.RemoteViews;

import com.solviren.common.app.KApplication;
import com.solviren.common.thread.ManagedThread;
import com.solviren.common.utils.pm.AppContext;
import com.solviren.kingmaster.toolbox.processwall.data.RunningProcessMonitor;
import com.solviren.master.main.ui.KmMainActivity;
import com.solviren.masterlib.notifyclean.util.NotifyCleanHelper;
import com.solviren.masterlib.settings.SettingsStore;
import com.solviren.masterlib.time.DateUtils;
import com.kingstudio.purify.R;

/**
 * 用于显示通知栏通知
 *
 */
public class NotificationHelper {

    /**
     * The same id is used for notify and cancel, so a new guide replaces the old one.
     */
    private static final int ID_NOTIFY_GUIDE_PUREMODE = 59277;


    /**
     * volatile is what lets the double-checked locking in getInstance publish a fully built
     * instance.
     */
    private static volatile NotificationHelper instance = null;
    /**
     * Static but filled by the private constructor, so it is null until getInstance has run once.
     */
    private static NotificationManager notificationManager = null;


    /**
     * checkGuideThread calls startThread on this same object every time it runs.
     */
    private ManagedThread guideThread = new GuideNotifyThread(this);

    private NotificationHelper() {
        notificationManager = (NotificationManager) KApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static NotificationHelper getInstance() {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper();
                }
            }
        }
        return instance;
    }


    public void checkGuideThread() {

        long time = SettingsStore.getInstance().getFirstLaunchTime();
        boolean isPureLab = SettingsStore.getInstance().isDebugMode();
        // 是否超过1小时
        if (DateUtils.isIntervalElapsed(time, System.currentTimeMillis(), 3600000L) && !isPureLab) {
            guideThread.startThread();
        }
    }

    /**
     * 显示通知栏
     */
    final void showGuideNotification() {
        cancelGuideNotification();

        final Context context = KApplication.getInstance();

        // number for running user apps
        int appCount = new RunningProcessMonitor().getRunningAppCount();

        // template string
        String mainText = AppContext.getContext().getString(R.string.puremode_guide_notificaiton_main_text);
        // build final string
        String mainStrText = String.format(mainText, appCount + "");


        // main text (app name & running process count)
        CharSequence textForTicker = Html.fromHtml(mainStrText);

        // The ticker is the HTML-rendered main text with the running app count put into the
        // template.
        final Notification notification = new Notification(R.drawable.ic_notification, textForTicker, System.currentTimeMillis());

        // flags.
        notification.flags |= Notification.FLAG_AUTO_CANCEL | Notification.FLAG_INSISTENT;

        // Custom layout holding the icon, title, message and a button over a background image.
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.aaaaa2_notify_open_pure_mode);

        String subText = AppContext.getContext().getString(R.string.puremode_guide_notificaiton_sub_text);

        rv.setImageViewResource(R.id.notify_icon, R.drawable.ic_launcher);// app icon
        rv.setTextViewText(R.id.notify_title, textForTicker);
        rv.setTextViewText(R.id.notify_msg, subText);
        rv.setTextViewText(R.id.btn, context.getString(R.string.puremode_guide_notificaiton_btn_text));


        // Explicit colors and the blue button background are applied only when
        // NotifyCleanHelper.isLightTheme is false.
        if (!NotifyCleanHelper.isLightTheme(context)) {
            rv.setTextColor(R.id.notify_title, Color.BLACK);


            int blueColor = AppContext.getContext().getColor(R.color.btn_default_blue_color);
            rv.setTextColor(R.id.btn, blueColor);

            rv.setImageViewResource(R.id.btn_bg, R.drawable.notify_install_btn_blue);
        }


        // One PendingIntent serves both the button and the whole root view.
        final PendingIntent pi = createContentIntent(context);


        rv.setOnClickPendingIntent(R.id.btn, pi);

        rv.setOnClickPendingIntent(R.id.root, pi);


        // Below API 11 the button background is hidden and the click is also set as the
        // notification's own contentIntent.
        if (Build.VERSION.SDK_INT < 11) {
            rv.setViewVisibility(R.id.btn_bg, View.GONE);
            notification.contentIntent = pi;

        }

        // RemoteView
        notification.contentView = rv;

        // show notification
        notificationManager.notify(ID_NOTIFY_GUIDE_PUREMODE, notification);
    }


    public void cancelGuideNotification() {
        try {
            // Failures are swallowed, since this also runs right before every show.
            notificationManager.cancel(ID_NOTIFY_GUIDE_PUREMODE);
        } catch (Throwable th) {

        }
    }

    /**
     * 创建打开纯净模式的 PendingIntent
     */
    private PendingIntent createContentIntent(Context context) {
        Intent intent = new Intent(context, KmMainActivity.class);
        intent.setAction(KmMainActivity.pureModeAction);//  入口 action
        intent.putExtra("tag_open_pure_mode_type", 1);
        // FLAG_UPDATE_CURRENT with request code 0 reuses any matching earlier PendingIntent and
        // replaces its extras, so tag_open_pure_mode_type arrives as 1.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

}
