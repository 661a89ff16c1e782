/*
 * Builds and posts the ongoing notify-clean card, a RemoteViews notification that shows the number
 * of collected notifications, up to six app icons and a big icon whose click target depends on
 * cached settings. onExecute takes the bundle prepared by NotifyServiceStub, stores its "change"
 * flag in static state and calls showCleanCard, or removes the card when notify clean is disabled.
 * showCleanCard fills the layout and hands the big icon's click to setupClickAction, which reads
 * that stored flag. The card is posted and cancelled under id 5, so each new post replaces the
 * previous card.
 */
package com.solviren.kingmaster.toolbox.notifyclean.task;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.solviren.common.app.KApplication;
import com.solviren.common.framework.task.BaseTask;
import com.solviren.common.utils.pm.AppContext;
import com.solviren.common.utils.pm.SafePackageManager;
import com.solviren.master.config.PackageFlags;
import com.solviren.master.webview.NotificationIconCache;
import com.solviren.masterlib.DrawableIds;
import com.solviren.masterlib.LayoutResourceIds;
import com.solviren.masterlib.StringRes;
import com.solviren.masterlib.ViewResourceIds;
import com.solviren.masterlib.notifyclean.manager.NotifyCleanManager;
import com.solviren.masterlib.notifyclean.util.NotifyCleanHelper;
import com.solviren.masterlib.settings.SettingsStore;
import com.solviren.masterlib.shark.conch.resource.picture.NotifyPicUtils;
import com.solviren.masterlib.shark.conch.entity.NotificationIconEntity;

import java.util.LinkedHashSet;
import java.util.List;

public class NotifyCleanTask extends BaseTask {
    /**
     * View ids of the six icon slots; its length caps how many app icons the card can show.
     */
    private static int[] iconIds = new int[]{ViewResourceIds.nc_style_icon1, ViewResourceIds.nc_style_icon2, ViewResourceIds.nc_style_icon3, ViewResourceIds.nc_style_icon4, ViewResourceIds.nc_style_icon5, ViewResourceIds.nc_style_icon6};
    /**
     * Last "change" value received in a bundle; being static, it persists across runs and is only
     * updated when a bundle is passed.
     */
    private static boolean changed = false;

    @Override
    protected Object execute(Object param) {
        return onExecute((Bundle) param);
    }

    @Override
    protected String getTaskName() {
        return "NotifyCleanTask";
    }

    @Override
    protected Bundle onExecute(Bundle bundle) {
        try {
            if (NotifyCleanManager.getInstance().isEnabled()) {
                cancelNotification(9);
                List normalPackages = bundle != null ? bundle.getStringArrayList("normal") : null;
                List ongoingPackages = bundle != null ? bundle.getStringArrayList("ongoing") : null;
                // Without a bundle, change stays null and the previous static value is kept; with
                // a bundle lacking the key, getBoolean yields false.
                Boolean change = bundle != null ? Boolean.valueOf(bundle.getBoolean("change")) : null;
                if (change != null) {
                    changed = change.booleanValue();
                }
                showCleanCard(getContext(), normalPackages, ongoingPackages);
            } else {
                cancelNotification(5);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return null;
    }

    public static void showCleanCard(Context context, List normalCleanPackage, List ongoingCleanPackage) {
        // A missing list or an empty total removes the card instead of posting an empty one.
        if (normalCleanPackage == null || ongoingCleanPackage == null) {
            cancelNotification(5);
            return;
        }
        // The count shown is the raw sum of both lists, while icons come from the de-duplicated
        // set: normal [a, b] with ongoing [b, c] shows 4 but only the three icons a, b, c.
        int size = normalCleanPackage.size() + ongoingCleanPackage.size();
        if (size == 0) {
            cancelNotification(5);
            return;
        }
        // Keeps insertion order, normal packages first, and drops duplicates so no app gets two
        // icon slots.
        LinkedHashSet<String> iconPackages = new LinkedHashSet<>();
        String title = AppContext.getContext().getString(StringRes.notify_center_setting_type_collect);
        if (size > 0) {
            for (String packageName : (List<String>) normalCleanPackage) {
                iconPackages.add(packageName);
            }
            for (String packageName : (List<String>) ongoingCleanPackage) {
                iconPackages.add(packageName);
            }
        }
        boolean lightTheme = NotifyCleanHelper.isLightTheme(context);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), LayoutResourceIds.aaaaa0_notify_clean_card);
        remoteViews.setImageViewResource(ViewResourceIds.nc_style_big_icon, DrawableIds.notification_common_selector);
        remoteViews.setImageViewResource(ViewResourceIds.title_count_bg, lightTheme ? DrawableIds.ic_notifyclean_ongoing_icon_w : DrawableIds.ic_notifyclean_ongoing_icon_b);
        remoteViews.setTextViewText(ViewResourceIds.nc_style_title, title);
        // Text colors are ARGB ints picked by whether NotifyCleanHelper reports a light theme.
        remoteViews.setTextColor(ViewResourceIds.nc_style_title, lightTheme ? -2130706433 : -9079435);
        remoteViews.setTextViewText(ViewResourceIds.title_count, String.valueOf(size));
        remoteViews.setTextColor(ViewResourceIds.title_count, lightTheme ? -1291845633 : -14606047);
        // Every icon slot and the overflow text start hidden (visibility 8 is GONE), so slots
        // without an app stay hidden.
        for (int i = 0; i < iconIds.length; i++) {
            remoteViews.setViewVisibility(iconIds[i], 8);
        }
        remoteViews.setViewVisibility(ViewResourceIds.nc_style_text, 8);
        int index = 0;
        // index advances even when an icon cannot be loaded, so that app's slot stays hidden
        // rather than being filled by the next app.
        for (String packageName : iconPackages) {
            try {
                remoteViews.setImageViewBitmap(iconIds[index], drawableToBitmap(SafePackageManager.getInstance().getApplicationIcon(packageName)));
                remoteViews.setViewVisibility(iconIds[index], 0);
            } catch (Exception e) {
            }
            index++;
            // Stops after the sixth slot so index never goes past the end of iconIds.
            if (index > iconIds.length - 1) {
                break;
            }
        }
        // With seven or more distinct packages the overflow text shows "..." (visibility 0 is
        // VISIBLE).
        if (iconPackages.size() > iconIds.length) {
            remoteViews.setTextViewText(ViewResourceIds.nc_style_text, "...");
            remoteViews.setViewVisibility(ViewResourceIds.nc_style_text, 0);
        } else {
            remoteViews.setViewVisibility(ViewResourceIds.nc_style_text, 8);
        }
        Intent intent = new Intent();
        intent.setClassName(context, "com.solviren.kingmaster.toolbox.notifyclean.ui.NotifyCleanFloatingActivity");
        // FLAG_ACTIVITY_NEW_TASK; the PendingIntent below uses FLAG_UPDATE_CURRENT, so an existing
        // one with the same request code and intent gets its extras replaced.
        intent.addFlags(268435456);
        intent.putExtra("statics_enter_type", 1);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, 134217728);
        // It changes the same RemoteViews that becomes contentView below, so it has to run before
        // postNotification.
        setupClickAction(context, remoteViews);
        Notification notification = new Notification();
        notification.icon = DrawableIds.ic_notifyclean_ticker_icon;
        // ongoing event
        notification.flags |= 2;
        notification.contentView = remoteViews;
        notification.contentIntent = contentIntent;
        postNotification(5, notification);
    }

    /**
     * Posts under the given id, replacing any notification already shown with that id; errors from
     * the notification service are swallowed.
     */
    public static void postNotification(int id, Notification notification) {
        try {
            ((NotificationManager) KApplication.getInstance().getSystemService("notification")).notify(id, notification);
        } catch (Throwable th) {
        }
    }

    private static void cancelNotification(int id) {
        try {
            ((NotificationManager) KApplication.getInstance().getSystemService("notification")).cancel(id);
        } catch (Throwable th) {
        }
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // Always renders into a fixed 64x64 ARGB_8888 bitmap, scaling the drawable to those
        // bounds.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    private static void setupClickAction(Context context, RemoteViews remoteViews) {
        // The big icon opens OperationalActivity only when both the last "change" value and the
        // floating setting are true. Otherwise it opens the pro-wall screen in the main package,
        // or the main activity.
        if (!changed || !SettingsStore.getInstance().isFloatingEnabled()) {
            if (PackageFlags.isMainPackage) {
                setupProWallClick(context, remoteViews);
                return;
            }
            Intent intent = new Intent();
            intent.setClassName(context, "com.solviren.master.main.ui.KmMainActivity");
            intent.putExtra("ongoing_notify_enter_static", true);
            // FLAG_ACTIVITY_CLEAR_TOP, so activities above an existing main activity are cleared
            // instead of another copy being stacked.
            intent.addFlags(67108864);
            PendingIntent clickIntent = PendingIntent.getActivity(context, 1, intent, 134217728);
            remoteViews.setOnClickPendingIntent(ViewResourceIds.nc_style_big_icon, clickIntent);
            remoteViews.setImageViewResource(ViewResourceIds.nc_style_big_icon, DrawableIds.notification_common_selector);
        } else {
            // When no cached icon entity exists, no click intent is set here, so the big icon
            // keeps the image set in showCleanCard and has no click action of its own.
            NotificationIconEntity icon = NotificationIconCache.loadNotificationIcon();
            if (icon != null) {
                Intent operationalIntent = new Intent();
                operationalIntent.setClassName(context, "com.solviren.master.webview.OperationalActivity");
                String title = icon.getTitle();
                String clickJumpUrl = icon.getClickJumpUrl();
                long taskId = icon.getTaskId();
                String picDownloadUrl = icon.getPicDownloadUrl();
                operationalIntent.putExtra("title", title);
                operationalIntent.putExtra("url", clickJumpUrl);
                operationalIntent.putExtra("taskId", String.valueOf(taskId));
                operationalIntent.addFlags(67108864);
                PendingIntent operationalClick = PendingIntent.getActivity(context, 1, operationalIntent, 134217728);
                remoteViews.setOnClickPendingIntent(ViewResourceIds.nc_style_big_icon, operationalClick);
                // The picture is decoded from the local path for the icon's download URL, with 256
                // by 256 passed as the requested size; if decoding yields null, the operational
                // click set above is overwritten by the fallback target.
                Bitmap picture = NotifyPicUtils.decodeSampledBitmap(NotifyPicUtils.getPicPath(picDownloadUrl), 256, 256);
                if (picture != null) {
                    remoteViews.setImageViewBitmap(ViewResourceIds.nc_style_big_icon, picture);
                } else if (PackageFlags.isMainPackage) {
                    setupProWallClick(context, remoteViews);
                } else {
                    Intent intent = new Intent();
                    intent.setClassName(context, "com.solviren.master.main.ui.KmMainActivity");
                    intent.putExtra("ongoing_notify_enter_static", true);
                    intent.addFlags(67108864);
                    PendingIntent clickIntent = PendingIntent.getActivity(context, 1, intent, 134217728);
                    remoteViews.setOnClickPendingIntent(ViewResourceIds.nc_style_big_icon, clickIntent);
                    remoteViews.setImageViewResource(ViewResourceIds.nc_style_big_icon, DrawableIds.notification_common_selector);
                }
            }
        }
    }

    private static void setupProWallClick(Context context, RemoteViews remoteViews) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.solviren.masterlib.notifycenter.prowall.ui.ProWallFloatEmptyActivity");
        // FLAG_ACTIVITY_NEW_TASK combined with FLAG_ACTIVITY_CLEAR_TOP; like the other paths it
        // targets the big icon with request code 1, so whichever path runs last sets the click.
        intent.addFlags(335544320);
        PendingIntent clickIntent = PendingIntent.getActivity(context, 1, intent, 134217728);
        remoteViews.setOnClickPendingIntent(ViewResourceIds.nc_style_big_icon, clickIntent);
        remoteViews.setImageViewResource(ViewResourceIds.nc_style_big_icon, DrawableIds.notification_common_selector);
    }
}
