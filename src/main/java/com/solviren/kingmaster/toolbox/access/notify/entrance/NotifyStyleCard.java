/*
 * Posts the ongoing notify-clean card under id 9 as a background BundleTask, showing up to six app
 * icons and a count of collected notifications. handleRequest cancels id 5. When the bundle is
 * null or isAccess21Enabled is true, it also cancels ids 5 and 9; otherwise it builds a card and
 * finally cancels id 14, the entrance notification NotifyEntranceCard posts. With
 * isAccess15Enabled, fillCountCard builds the card from the key_pkg and key_count extras;
 * otherwise fillCombinedCard builds it from the normal and ongoing package lists. Both share
 * createBaseViews for theme-dependent styling and bindBigIconClick for the large icon, and both
 * post through NotifyCleanTask.
 */
package com.solviren.kingmaster.toolbox.access.notify.entrance;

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
import com.solviren.common.framework.task.BundleTask;
import com.solviren.common.utils.app.AppResources;
import com.solviren.common.utils.pm.SafePackageManager;
import com.solviren.drawable.DrawableResources;
import com.solviren.drawable.IdResources;
import com.solviren.drawable.LayoutResources;
import com.solviren.drawable.StringResources;
import com.solviren.kingmaster.toolbox.access.notify.binder.AccessNotifyManager;
import com.solviren.kingmaster.toolbox.access.notify.binder.NotifyServiceUtils;
import com.solviren.kingmaster.toolbox.access.notify.util.AccessibilityChecker;
import com.solviren.kingmaster.toolbox.accessibility.config.AccessSettings;
import com.solviren.kingmaster.toolbox.notifyclean.task.NotifyCleanTask;
import com.solviren.master.webview.NotificationIconCache;
import com.solviren.masterlib.notifyclean.manager.NotifyCleanManager;
import com.solviren.masterlib.notifyclean.util.NotifyCleanHelper;
import com.solviren.masterlib.settings.SettingsStore;
import com.solviren.masterlib.shark.conch.entity.NotificationIconEntity;
import com.solviren.masterlib.shark.conch.resource.picture.NotifyPicUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;

public class NotifyStyleCard extends BundleTask {
    /**
     * Six icon slots, filled in order; packages beyond the sixth are only signalled by a "..."
     * text.
     */
    private static final int[] iconIds;
    /**
     * Static, so it keeps the last "change" extra across task instances; showNormalNotification
     * writes it.
     */
    private static boolean changed;

    static {
        iconIds = new int[]{IdResources.nc_style_icon1, IdResources.nc_style_icon2, IdResources.nc_style_icon3, IdResources.nc_style_icon4, IdResources.nc_style_icon5, IdResources.nc_style_icon6};
        changed = false;
    }

    @Override
    protected Object runInBackground(Object param) {
        // Delegates to handleRequest; a non-Bundle param fails this cast.
        return handleRequest((Bundle) param);
    }

    @Override
    protected Bundle handleRequest(Bundle param) {
        // Cleared on every path, before the bundle is even checked.
        cancelNotification(5);
        // A null bundle removes the card, and so does isAccess21Enabled being true, the condition
        // under which NotifyEntranceCard posts its notification unless isMainPackage is set.
        if (param == null || AccessSettings.isAccess21Enabled(getContext())) {
            cancelAll();
        } else {
            // Errors while building are swallowed, and the finally still cancels id 14, so the
            // entrance notification is removed whenever a bundle arrives and isAccess21Enabled is
            // false.
            try {
                showNotification(param);
            } catch (Throwable th) {
            } finally {
                cancelNotification(14);
            }
        }
        return super.handleRequest(param);
    }

    private void showNotification(Bundle param) {
        // The count card needs all four checks to pass; any failing one, or isCleanEnabled being
        // false on the other branch, cancels ids 5 and 9.
        if (AccessSettings.isAccess15Enabled(getContext())) {
            if (AccessibilityChecker.isAvailable() && NotifyServiceUtils.isNotificationServiceReady() && AccessNotifyManager.getInstance().isNotifyEnabled() && NotifyCleanManager.getInstance().isCleanEnabled()) {
                showCountNotification(param);
            } else {
                cancelAll();
            }
        } else if (NotifyCleanManager.getInstance().isCleanEnabled()) {
            showNormalNotification(param);
        } else {
            cancelAll();
        }
    }

    /**
     * The title shows the key_count extra as given, not the list size; a missing key_pkg list
     * cancels the card instead.
     */
    private void showCountNotification(Bundle param) {
        ArrayList<String> pkgList = null;
        int i = 0;
        if (param != null) {
            pkgList = param.getStringArrayList("key_pkg");
        }
        if (param != null) {
            i = param.getInt("key_count");
        }
        if (pkgList == null) {
            cancelAll();
            return;
        }
        RemoteViews views = createBaseViews();
        views.setTextViewText(IdResources.title_count, String.valueOf(i));
        fillCountCard(getContext(), views, pkgList);
    }

    /**
     * Public and static so it can fill a caller's RemoteViews, but it still posts the result under
     * id 9 itself.
     */
    public static void fillCountCard(Context ctx, RemoteViews view, ArrayList<String> pkgList) {
        int i = 0;
        int index;
        // Every slot and the "..." text start hidden, so only the slots filled below become
        // visible.
        for (index = 0; index < iconIds.length; index++) {
            view.setViewVisibility(iconIds[index], 8);
        }
        view.setViewVisibility(IdResources.nc_style_text, 8);
        Map<String, Integer> validPkg = new HashMap<>();
        index = 0;
        Iterator it = pkgList.iterator();
        while (it.hasNext()) {
            String pkg = (String) it.next();
            // The map only marks packages already seen, so a duplicate takes no second slot; the
            // stored value 0 is never read.
            if (validPkg.get(pkg) == null) {
                validPkg.put(pkg, Integer.valueOf(0));
                try {
                    // A failed icon load leaves that slot hidden, but the increment below still
                    // uses the slot up.
                    view.setImageViewBitmap(iconIds[index], drawableToBitmap(SafePackageManager.getInstance().getApplicationIcon(pkg)));
                    view.setViewVisibility(iconIds[index], 0);
                } catch (Exception e) {
                }
                index++;
                // Stops once the sixth slot is used, so index is at most 5 whenever iconIds[index]
                // is written.
                if (index > iconIds.length - 1) {
                    break;
                }
            }
        }
        // Count every distinct package, not only the ones that got an icon slot
        int asize = new HashSet<String>(pkgList).size();
        // For ["a","b","a","c","d","e","f","g"] there are seven distinct packages: the slots show
        // a to f and "..." appears. Six or fewer keep it hidden.
        if (asize > iconIds.length) {
            view.setTextViewText(IdResources.nc_style_text, "...");
            view.setViewVisibility(IdResources.nc_style_text, 0);
        } else {
            view.setViewVisibility(IdResources.nc_style_text, 8);
        }
        Intent mainIntent = new Intent();
        mainIntent.setClassName(ctx, "com.solviren.kingmaster.toolbox.access.notify.ui.AccessNotifyFloatingActivity");
        mainIntent.addFlags(268435456);
        // Request code 0 covers the whole card; the big icon gets its own intent with request code
        // 1 in bindBigIconClick.
        PendingIntent contentIntent = PendingIntent.getActivity(ctx, 0, mainIntent, 134217728);
        bindBigIconClick(ctx, view);
        Notification notification = new Notification();
        notification.icon = DrawableResources.ic_notifyclean_ticker_icon;
        // Adds FLAG_ONGOING_EVENT (2) to the flags of a fresh Notification.
        i = notification.flags | 2;
        notification.flags = i;
        notification.contentView = view;
        notification.contentIntent = contentIntent;
        postNotification(notification);
    }

    private void showNormalNotification(Bundle param) {
        ArrayList<String> normalList = null;
        if (param != null) {
            normalList = param.getStringArrayList("normal");
        }
        ArrayList<String> ongoingList = null;
        if (param != null) {
            ongoingList = param.getStringArrayList("ongoing");
        }
        Boolean change = null;
        if (param != null) {
            change = Boolean.valueOf(param.getBoolean("change"));
        }
        // getBoolean yields false when "change" is absent, and the bundle is non-null here, so
        // changed is always overwritten.
        changed = change != null ? change.booleanValue() : changed;
        // Both lists are required; if either is missing the card is cancelled.
        if (normalList == null || ongoingList == null) {
            cancelAll();
            return;
        }
        // The total counts duplicates: normal [a,b] and ongoing [a] give 3 in the title but only
        // two icons, a then b.
        int i = normalList.size() + ongoingList.size();
        if (i == 0) {
            cancelAll();
            return;
        }
        RemoteViews views = createBaseViews();
        views.setTextViewText(IdResources.title_count, String.valueOf(i));
        fillCombinedCard(views, i, normalList, ongoingList);
    }

    /**
     * Merges the lists into a LinkedHashSet, normal before ongoing, so icons follow first-seen
     * order with duplicates dropped. It then fills the slots as fillCountCard does, but opens the
     * notify-clean floating activity.
     */
    private void fillCombinedCard(RemoteViews view, int totalNum, ArrayList<String> normalList, ArrayList<String> ongoingList) {
        Iterator it;
        String pkg;
        int i;
        Context context = getContext();
        LinkedHashSet<String> iconList = new LinkedHashSet<>();
        // Always true when called from showNormalNotification, which returns early on a zero
        // total.
        if (totalNum > 0) {
            it = normalList.iterator();
            while (it.hasNext()) {
                pkg = (String) it.next();
                iconList.add(pkg);
            }
            it = ongoingList.iterator();
            while (it.hasNext()) {
                pkg = (String) it.next();
                iconList.add(pkg);
            }
        }
        for (i = 0; i < iconIds.length; i++) {
            view.setViewVisibility(iconIds[i], 8);
        }
        view.setViewVisibility(IdResources.nc_style_text, 8);
        int validPkg = 0;
        Iterator iconIt = iconList.iterator();
        while (iconIt.hasNext()) {
            pkg = (String) iconIt.next();
            try {
                // As in fillCountCard, a failed load leaves the slot hidden while still using it
                // up.
                view.setImageViewBitmap(iconIds[validPkg], drawableToBitmap(SafePackageManager.getInstance().getApplicationIcon(pkg)));
                view.setViewVisibility(iconIds[validPkg], 0);
            } catch (Exception e) {
            }
            validPkg++;
            if (validPkg > iconIds.length - 1) {
                break;
            }
        }
        // The set is already distinct, so its size decides the "..." text directly.
        if (iconList.size() > iconIds.length) {
            view.setTextViewText(IdResources.nc_style_text, "...");
            view.setViewVisibility(IdResources.nc_style_text, 0);
        } else {
            view.setViewVisibility(IdResources.nc_style_text, 8);
        }
        Intent mainIntent = new Intent();
        mainIntent.setClassName(context, "com.solviren.kingmaster.toolbox.notifyclean.ui.NotifyCleanFloatingActivity");
        mainIntent.addFlags(268435456);
        // statics_enter_type 1 marks entry from this card, against 3 from the entrance
        // notification.
        mainIntent.putExtra("statics_enter_type", 1);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, mainIntent, 134217728);
        bindBigIconClick(context, view);
        Notification notification = new Notification();
        notification.icon = DrawableResources.ic_notifyclean_ticker_icon;
        i = notification.flags | 2;
        notification.flags = i;
        notification.contentView = view;
        notification.contentIntent = contentIntent;
        postNotification(notification);
    }

    /**
     * Inflates the card layout and styles the count background and text colours by
     * NotifyCleanHelper.isLightTheme; the callers set the title count afterwards.
     */
    private RemoteViews createBaseViews() {
        boolean sm = NotifyCleanHelper.isLightTheme(getContext());
        RemoteViews view = new RemoteViews(getContext().getPackageName(), LayoutResources.aaaaa0_notify_clean_card);
        view.setImageViewResource(IdResources.nc_style_big_icon, DrawableResources.notification_common_selector);
        view.setImageViewResource(IdResources.title_count_bg, sm ? DrawableResources.ic_notifyclean_ongoing_icon_w : DrawableResources.ic_notifyclean_ongoing_icon_b);
        String title = AppResources.get().getString(StringResources.notify_clean_collect_the_following_app);
        view.setTextViewText(IdResources.nc_style_title, title);
        view.setTextColor(IdResources.nc_style_title, sm ? -2130706433 : -9079435);
        view.setTextColor(IdResources.title_count, sm ? -1291845633 : -14606047);
        return view;
    }

    /**
     * Both card variants post under id 9, the id that cancelAll and NotifyEntranceCard cancel.
     */
    private static final void postNotification(Notification notification) {
        NotifyCleanTask.postNotification(9, notification);
    }

    /**
     * The big icon opens OperationalActivity with the cached entity's title, url and task id only
     * when isRootChecked is true, an entity is cached and its picture decodes; every other case
     * falls back to bindMainClick.
     */
    private static void bindBigIconClick(Context ctx, RemoteViews view) {
        if (SettingsStore.getInstance().isRootChecked()) {
            NotificationIconEntity notificationIconEntity = NotificationIconCache.loadNotificationIcon();
            if (notificationIconEntity != null) {
                String title = notificationIconEntity.getTitle();
                String url = notificationIconEntity.getClickJumpUrl();
                long taskId = notificationIconEntity.getTaskId();
                String iconUrl = notificationIconEntity.getPicDownloadUrl();
                Intent mainIntent = new Intent();
                mainIntent.setClassName(ctx, "com.solviren.master.webview.OperationalActivity");
                mainIntent.putExtra("title", title);
                mainIntent.putExtra("url", url);
                mainIntent.putExtra("taskId", String.valueOf(taskId));
                mainIntent.addFlags(67108864);
                // Request code 1 is shared with the intent in bindMainClick, but the two target
                // different activities.
                PendingIntent operationPendingIntent = PendingIntent.getActivity(ctx, 1, mainIntent, 134217728);
                view.setOnClickPendingIntent(IdResources.nc_style_big_icon, operationPendingIntent);
                // Decoded from the local path for iconUrl, with 256 by 256 as the requested
                // bounds.
                Bitmap bitmap = NotifyPicUtils.decodeSampledBitmap(NotifyPicUtils.getPicPath(iconUrl), 256, 256);
                if (bitmap != null) {
                    view.setImageViewBitmap(IdResources.nc_style_big_icon, bitmap);
                    return;
                } else {
                    // Replaces the OperationalActivity click set above, because the later
                    // setOnClickPendingIntent on the same view takes effect.
                    bindMainClick(ctx, view);
                    return;
                }
            }
            bindMainClick(ctx, view);
            return;
        }
        bindMainClick(ctx, view);
    }

    /**
     * Opens KmMainActivity with ongoing_notify_enter_static set and restores the default selector
     * image on the big icon.
     */
    private static void bindMainClick(Context ctx, RemoteViews view) {
        Intent notificationIntent = new Intent();
        notificationIntent.setClassName(ctx, "com.solviren.master.main.ui.KmMainActivity");
        notificationIntent.putExtra("ongoing_notify_enter_static", true);
        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP; neither this intent nor the
        // OperationalActivity one adds FLAG_ACTIVITY_NEW_TASK.
        notificationIntent.addFlags(67108864);
        PendingIntent contentIntent = PendingIntent.getActivity(ctx, 1, notificationIntent, 134217728);
        view.setOnClickPendingIntent(IdResources.nc_style_big_icon, contentIntent);
        view.setImageViewResource(IdResources.nc_style_big_icon, DrawableResources.notification_common_selector);
    }

    /**
     * Removes ids 5 and 9 and leaves the entrance id 14 alone.
     */
    public static final void cancelAll() {
        cancelNotification(5);
        cancelNotification(9);
    }

    /**
     * Always renders into a 64 by 64 ARGB_8888 bitmap, stretching the drawable to fill it whatever
     * its own size; a null drawable throws, which the icon loops catch.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Cancels one id and ignores any error, the same as in NotifyEntranceCard.
     */
    private static void cancelNotification(int id) {
        try {
            ((NotificationManager) KApplication.getInstance().getSystemService("notification")).cancel(id);
        } catch (Throwable th) {
        }
    }
}
