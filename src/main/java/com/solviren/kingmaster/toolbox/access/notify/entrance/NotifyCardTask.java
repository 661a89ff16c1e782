/*
 * Builds, refreshes or removes an ongoing custom notification card, posted under id 9, that sums
 * up intercepted notifications, ad-blocking state and a third shortcut. onExecute builds the card
 * only when the accessibility checker, the access-15 setting, the notification service and
 * AccessNotifyManager all report enabled, and a non-null Bundle is passed; otherwise it cancels
 * the card. buildNotificationCard fills a RemoteViews with three tappable sections, each launching
 * an activity through a PendingIntent. Each PendingIntent has its own request code so that intents
 * for the same activity stay apart. Helper methods pick a layout variant for MIUI V7/V8 and EMUI 4
 * and bind the logo icon.
 */
package com.solviren.kingmaster.toolbox.access.notify.entrance;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemProperties;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.solviren.common.app.KApplication;
import com.solviren.common.framework.task.BaseTask;
import com.solviren.common.utils.pm.AppContext;
import com.solviren.drawable.DrawableResources;
import com.solviren.drawable.IdResources;
import com.solviren.drawable.LayoutResources;
import com.solviren.drawable.StringResources;
import com.solviren.kingmaster.toolbox.access.notify.ad.AdBlockConfig;
import com.solviren.kingmaster.toolbox.access.notify.binder.AccessNotifyManager;
import com.solviren.kingmaster.toolbox.access.notify.binder.NotifyServiceUtils;
import com.solviren.kingmaster.toolbox.access.notify.util.AccessibilityChecker;
import com.solviren.kingmaster.toolbox.accessibility.config.AccessSettings;
import com.solviren.kingmaster.toolbox.accessibility.module.AccessibilityModuleManager;
import com.solviren.kingmaster.toolbox.accessibility.module.ProWallModule;
import com.solviren.kingmaster.toolbox.notifyclean.task.NotifyCleanTask;
import com.solviren.master.main.puremode.client.PureModeLogClient;
import com.solviren.master.webview.NotificationIconCache;
import com.solviren.masterlib.notifyclean.manager.NotifyCleanManager;
import com.solviren.masterlib.settings.SettingsStore;
import com.solviren.masterlib.shark.conch.entity.NotificationIconEntity;
import com.solviren.masterlib.shark.conch.resource.picture.NotifyPicUtils;
import com.solviren.servicebus.Readiness;
import com.solviren.servicebus.ServiceLocator;

import java.util.List;

public class NotifyCardTask extends BaseTask {
    @Override
    protected Object execute(Object requestParam) {
        // A requestParam that is not a Bundle fails with ClassCastException; null passes through.
        return onExecute((Bundle) requestParam);
    }

    @Override
    protected Bundle onExecute(Bundle params) {
        boolean access15Enabled = false;
        if (AccessibilityChecker.isEnabled()) {
            if (AccessSettings.isAccess15Enabled(getContext())) {
                access15Enabled = true;
            }
            // The conditions are checked in order and stop at the first false, so service
            // readiness and AccessNotifyManager are only queried when both accessibility checks
            // pass.
            if (access15Enabled && NotifyServiceUtils.isNotificationServiceReady() && AccessNotifyManager.getInstance().isEnabled()) {
                // Notification 5 is cancelled on this path whether the card is built or hidden.
                cancelNotification(5);
                // A null Bundle works as a hide request even when every check passed.
                if (params == null) {
                    cancelNotification(9);
                } else {
                    buildNotificationCard(getContext());
                }
                return null;
            }
        }
        // Reached whenever any of the enabling checks fails.
        cancelNotification(9);
        return null;
    }

    private static void buildNotificationCard(Context context) {
        int textColor;
        Intent adIntent;
        int batteryVisibility;
        int count = AccessNotifyManager.getInstance().getCount();
        // The card is shown when notifications have been intercepted or a clean is pending; when
        // neither holds, the card is cancelled instead.
        if (count > 0 || NotifyCleanManager.getInstance().hasPendingClean()) {
            // The same color is applied to every text view on the card so that all sections match.
            textColor = AccessibilityChecker.getTextColor();
            RemoteViews views = (isMiuiVersion() || isEmuiFour()) ? new RemoteViews(context.getPackageName(), LayoutResources.accessibility_notification_card_xiaomi) : new RemoteViews(context.getPackageName(), LayoutResources.accessibility_notification_card);
            bindIconView(context, views);
            views.setTextColor(IdResources.logo_title, textColor);
            // For example, a count of 3 gives the "yes" title and "3"; a count of 0 with a pending
            // clean gives the "no" title and an empty count.
            if (count > 0) {
                views.setTextViewText(IdResources.notify_title, AppContext.getInstance().getString(StringResources.notify_clean_notify_title_yes));
                views.setTextViewText(IdResources.notify_count, String.valueOf(count));
            } else {
                views.setTextViewText(IdResources.notify_title, AppContext.getInstance().getString(StringResources.notify_clean_notify_title_no));
                views.setTextViewText(IdResources.notify_count, "");
            }
            views.setTextColor(IdResources.notify_count, textColor);
            views.setTextColor(IdResources.notify_title, textColor);
            Intent intent = new Intent();
            intent.setClassName(context, "com.solviren.kingmaster.toolbox.access.notify.ui.AccessNotifyFloatingActivity");
            // FLAG_ACTIVITY_NEW_TASK, which an activity started from outside an activity context
            // needs.
            intent.addFlags(268435456);
            // Request code 0 with FLAG_UPDATE_CURRENT keeps this PendingIntent apart from those
            // with codes 1 to 3, and refreshes its extras on each rebuild.
            views.setOnClickPendingIntent(IdResources.notify_layout, PendingIntent.getActivity(context, 0, intent, 134217728));
            boolean isResetReady = false;
            try {
                // Any failure to look up the "vpn" service, or to ask it, leaves isResetReady
                // false and takes the not-ready branch.
                isResetReady = ((Readiness) ServiceLocator.getService("vpn", Readiness.class)).isReady();
            } catch (Exception e) {
            }
            adIntent = new Intent();
            adIntent.addFlags(335544320);
            // In the not-ready branch the title reflects whether ad blocking is configured on, the
            // tap opens AdbOpenActivity and no count is shown.
            if (!isResetReady) {
                if (AdBlockConfig.getInstance().isAdBlockOpened()) {
                    views.setTextViewText(IdResources.ad_title, AppContext.getInstance().getString(StringResources.notify_clean_ad_title_no));
                } else {
                    views.setTextViewText(IdResources.ad_title, AppContext.getInstance().getString(StringResources.notify_clean_ad_title_closed));
                }
                adIntent.setClassName(context, "com.solviren.sdkadblock.adblock.ui.AdbOpenActivity");
                views.setImageViewResource(IdResources.ad_img, DrawableResources.access_ad_no_selector);
                views.setTextViewText(IdResources.ad_count, "");
            } else {
                views.setTextViewText(IdResources.ad_title, AppContext.getInstance().getString(StringResources.notify_clean_ad_title_yes));
                adIntent.setClassName(context, "com.solviren.sdkadblock.adblock.ui.AdbMainActivity");
                views.setImageViewResource(IdResources.ad_img, DrawableResources.access_ad_selector);
                List pureModeLogList = PureModeLogClient.getInstance().getLogsByType(9);
                // count is reassigned here, so extra_num below carries the log count in this
                // branch and the intercepted-notification count in the other.
                count = pureModeLogList == null ? 0 : pureModeLogList.size();
                views.setTextViewText(IdResources.ad_count, String.valueOf(count));
            }
            views.setTextColor(IdResources.ad_count, textColor);
            views.setTextColor(IdResources.ad_title, textColor);
            adIntent.putExtra("activity_source", 1);
            adIntent.putExtra("from_notification", true);
            adIntent.putExtra("log_sync", true);
            adIntent.putExtra("extra_num", count);
            // Request code 3 keeps this PendingIntent apart from the logo, card and battery
            // intents.
            views.setOnClickPendingIntent(IdResources.ad_layout, PendingIntent.getActivity(context, 3, adIntent, 134217728));
            boolean proWallEnabled = false;
            try {
                // A null module, a failed cast or any other exception leaves proWallEnabled false.
                proWallEnabled = ((ProWallModule) AccessibilityModuleManager.getInstance().getProWallModule()).isEnabled();
            } catch (Exception e) {
            }
            Intent xintent = new Intent();
            xintent.addFlags(335544320);
            if (proWallEnabled) {
                xintent.setClassName(context, "com.solviren.masterlib.notifycenter.prowall.ui.ProWallFloatEmptyActivity");
                // Visibility 4 (View.INVISIBLE) hides the battery warning but keeps its space; 0
                // shows it.
                batteryVisibility = 4;
            } else {
                xintent.setClassName(context, "com.solviren.master.main.ui.KmMainActivity");
                batteryVisibility = 0;
            }
            views.setInt(IdResources.battery_warning, "setVisibility", batteryVisibility);
            views.setTextViewText(IdResources.battery_title, AppContext.getInstance().getString(StringResources.notify_clean_battery));
            views.setTextColor(IdResources.battery_title, textColor);
            // Code 2 keeps this KmMainActivity intent apart from the code-1 logo intent, which can
            // name the same activity; with one code, FLAG_UPDATE_CURRENT would merge their extras.
            views.setOnClickPendingIntent(IdResources.battery_layout, PendingIntent.getActivity(context, 2, xintent, 134217728));
            Notification notification = new Notification();
            notification.icon = DrawableResources.ic_notifyclean_ticker_icon;
            // Adds FLAG_ONGOING_EVENT, so the card stays up like an ongoing event rather than
            // being cleared with ordinary notifications.
            notification.flags |= 2;
            notification.contentView = views;
            // Posting under id 9 replaces any earlier card, and the same id is the one
            // cancelNotification(9) removes.
            NotifyCleanTask.postNotification(9, notification);
        } else {
            cancelNotification(9);
        }
    }

    /**
     * Cancelling an id with nothing posted does nothing, and any failure here is swallowed.
     */
    private static void cancelNotification(int id) {
        try {
            ((NotificationManager) KApplication.a().getSystemService("notification")).cancel(id);
        } catch (Throwable th) {
        }
    }

    /**
     * The logo opens OperationalActivity only when the root check is set and a cached icon exists;
     * in every other case it gets the default icon and target.
     */
    private static void bindIconView(Context context, RemoteViews views) {
        if (SettingsStore.getInstance().isRootChecked()) {
            NotificationIconEntity icon = NotificationIconCache.loadNotificationIcon();
            if (icon != null) {
                Intent intent = new Intent();
                intent.setClassName(context, "com.solviren.master.webview.OperationalActivity");
                String title = icon.getTitle();
                String url = icon.getClickJumpUrl();
                long taskId = icon.getTaskId();
                String picUrl = icon.getPicDownloadUrl();
                intent.putExtra("title", title);
                intent.putExtra("url", url);
                // taskId is sent as a String extra, not a long.
                intent.putExtra("taskId", String.valueOf(taskId));
                intent.addFlags(335544320);
                views.setOnClickPendingIntent(IdResources.logo_layout, PendingIntent.getActivity(context, 1, intent, 134217728));
                // The picture is looked up by its download URL and decoded with a requested size
                // of 256 by 256.
                Bitmap bitmap = NotifyPicUtils.decodeSampledBitmap(NotifyPicUtils.getPicPath(picUrl), 256, 256);
                if (bitmap != null) {
                    views.setImageViewBitmap(IdResources.nc_style_big_icon, bitmap);
                    return;
                } else {
                    // The fallback also replaces the click intent set above, because the same view
                    // and request code 1 are reused with FLAG_UPDATE_CURRENT.
                    bindDefaultIcon(context, views);
                    return;
                }
            }
            bindDefaultIcon(context, views);
            return;
        }
        bindDefaultIcon(context, views);
    }

    private static void bindDefaultIcon(Context context, RemoteViews views) {
        Intent staticIntent = new Intent();
        staticIntent.setClassName(context, "com.solviren.master.main.ui.KmMainActivity");
        staticIntent.putExtra("ongoing_notify_enter_static", true);
        staticIntent.addFlags(335544320);
        views.setOnClickPendingIntent(IdResources.logo_layout, PendingIntent.getActivity(context, 1, staticIntent, 134217728));
        views.setImageViewResource(IdResources.nc_style_big_icon, DrawableResources.notification_common_selector);
    }

    private static boolean isMiuiVersion() {
        // An unset property reads as an empty string and matches neither value; the match ignores
        // case, so "v8" also counts.
        return "V8".equalsIgnoreCase(SystemProperties.get("ro.miui.ui.version.name")) || "V7".equalsIgnoreCase(SystemProperties.get("ro.miui.ui.version.name"));
    }

    // True when the number after the last '_' of the EMUI version rounds down to 4.
    private static boolean isEmuiFour() {
        boolean isEmuiFour = false;
        try {
            String emui = SystemProperties.get("ro.build.version.emui");
            if (TextUtils.isEmpty(emui)) {
                return false;
            }
            // With "EmotionUI_4.1" this yields "4.1", which floors to 4 and returns true;
            // "EmotionUI_5.0" gives false. Without any '_' the whole string is parsed, and a parse
            // failure returns false.
            String emuiNum = emui.substring(emui.lastIndexOf("_") + 1);
            if (Math.floor(Float.valueOf(emuiNum).floatValue()) == 4.0d) {
                isEmuiFour = true;
            }
            return isEmuiFour;
        } catch (Exception e) {
            return false;
        }
    }
}
