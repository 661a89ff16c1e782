/*
 * Builds and posts, as a background BundleTask, an ongoing notification with five tappable
 * sections: memory, battery, notifications, storage and settings. handleRequest first applies the
 * default locale. It then either cancels that notification (id 14) when PackageFlags.isMainPackage
 * is set or isAccess21Enabled is false, or fills a RemoteViews layout through the bind methods and
 * posts it under id 14. In every outcome ids 5 and 9 are cancelled afterwards, so the card
 * NotifyStyleCard posts under id 9 is removed whenever this task runs. Each section reads its
 * figures from shared preferences, system helpers or notify-clean managers and gets its own
 * PendingIntent with a distinct request code.
 */
package com.solviren.kingmaster.toolbox.access.notify.entrance;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.solviren.common.app.KApplication;
import com.solviren.common.filesystem.storage.FileStorage;
import com.solviren.common.framework.app.AppContextHolder;
import com.solviren.common.framework.task.BundleTask;
import com.solviren.common.utils.app.AppResources;
import com.solviren.common.utils.misc.MemoryUtil;
import com.solviren.common.utils.system.ProcessUtils;
import com.solviren.common.utils.system.SystemVersion;
import com.solviren.drawable.DrawableResources;
import com.solviren.drawable.IdResources;
import com.solviren.drawable.LayoutResources;
import com.solviren.drawable.StringResources;
import com.solviren.kingmaster.toolbox.access.notify.binder.AccessNotifyManager;
import com.solviren.kingmaster.toolbox.access.notify.binder.NotifyServiceUtils;
import com.solviren.kingmaster.toolbox.accessibility.config.AccessSettings;
import com.solviren.kingmaster.toolbox.notifyclean.client.NotifyCleanClient;
import com.solviren.kingmaster.toolbox.notifyclean.task.NotifyCleanTask;
import com.solviren.kingmaster.toolbox.processwall.data.CalculateUtil;
import com.solviren.kingmaster.toolbox.processwall.data.CalculateUtil.SizeAndUnit;
import com.solviren.kingmaster.utils.BatteryUtils;
import com.solviren.master.config.PackageFlags;
import com.solviren.master.locale.LocaleItem;
import com.solviren.master.locale.LocaleManager;
import com.solviren.master.main.ui.floatwindow.guide.GlobalPrefs;
import com.solviren.masterlib.notifyclean.manager.NotifyCleanManager;

import java.util.List;

public class NotifyEntranceCard extends BundleTask {
    @Override
    protected Object runInBackground(Object param) {
        // The task parameter must be a Bundle; any other type fails this cast before handleRequest
        // runs.
        return handleRequest((Bundle) param);
    }

    @Override
    protected Bundle handleRequest(Bundle param) {
        // Runs before any text is built, so the strings fetched in the bind methods are read after
        // the default locale has been applied.
        releaseStoredEntry();
        // Any Throwable from cancelling or building the card is swallowed, so a failure only means
        // no entrance notification is posted.
        try {
            if (PackageFlags.isMainPackage || !AccessSettings.isAccess21Enabled(getContext())) {
                cancelEntrance();
            } else {
                showEntranceNotification();
            }
        } catch (Throwable e) {
        } finally {
            // Done in finally so ids 5 and 9 are cleared on both branches and even after a
            // failure; NotifyStyleCard posts its card under id 9.
            cancelNotification(5);
            cancelNotification(9);
        }
        return super.handleRequest(param);
    }

    /**
     * Looks up the default LocaleItem and applies its locale; a null item leaves the current
     * locale, and any error is ignored.
     */
    private void releaseStoredEntry() {
        try {
            LocaleItem li = LocaleManager.getInstance().getDefaultItem();
            if (li != null) {
                LocaleManager.getInstance().applyLocale(li.getLocale());
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Public and static so other code can remove the entrance notification, id 14, without running
     * this task.
     */
    public static final void cancelEntrance() {
        cancelNotification(14);
    }

    private void showEntranceNotification() {
        Context ctx = getContext();
        // A fresh RemoteViews on each run; each bind method below fills one section of it.
        RemoteViews rlo = new RemoteViews(getContext().getPackageName(), LayoutResources.aaaaa1_notify_entrance_layout);
        // Every bind method except bindSettingEntry catches its own errors, so one failing section
        // still leaves the others bound; an error in bindSettingEntry aborts the post.
        bindMemoryEntry(ctx, rlo);
        bindBatteryEntry(ctx, rlo);
        bindNotifyEntry(ctx, rlo);
        bindStorageEntry(ctx, rlo);
        bindSettingEntry(ctx, rlo);
        Notification notification = new Notification();
        notification.icon = DrawableResources.ic_notifyclean_ticker_icon;
        // Bit 2 is Notification.FLAG_ONGOING_EVENT, which keeps the card from being swiped away.
        notification.flags |= 2;
        notification.contentView = rlo;
        // Posted through NotifyCleanTask under id 14, the same id that cancelEntrance and
        // NotifyStyleCard cancel.
        NotifyCleanTask.postNotification(14, notification);
    }

    private void bindMemoryEntry(Context ctx, RemoteViews rlo) {
        try {
            // The percentage may come from a stored cleanup result rather than a live reading; see
            // getMemoryPercent.
            int memPercent = getMemoryPercent();
            rlo.setTextViewText(IdResources.entrance_content_memory, memPercent + "%");
            // At 70 or more the full icon is used, so 70% shows full and 69% normal.
            if (memPercent >= 70) {
                rlo.setImageViewResource(IdResources.entrance_icon_memory, DrawableResources.notify_entrance_memory_full);
            } else {
                rlo.setImageViewResource(IdResources.entrance_icon_memory, DrawableResources.notify_entrance_memory_normal);
            }
            Intent memIntent = new Intent();
            memIntent.setClassName(ctx, "com.solviren.master.main.ui.shortcut.MemoryShortcutActivity");
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, added to every entrance target so the
            // activity starts in its own task.
            memIntent.addFlags(268435456);
            memIntent.putExtra("enter_action", 2);
            // Request code 1 is unique among the entrance PendingIntents; 134217728 is
            // PendingIntent.FLAG_UPDATE_CURRENT, so a repost replaces the extras of the existing
            // intent.
            rlo.setOnClickPendingIntent(IdResources.entrance_container_memory, PendingIntent.getActivity(ctx, 1, memIntent, 134217728));
            String memText = AppResources.get().getString(StringResources.notify_entrance_memory);
            rlo.setTextViewText(IdResources.entrance_title_memory, memText);
        } catch (Throwable e) {
        }
    }

    /**
     * Prefers memory_squeeze_percent from the finish_page preferences. It falls back to
     * MemoryUtil.getUsedMemoryPercent when the preferences are missing, the visit time is 0 or
     * lies ahead of now, too many apps have started since, or the stored percent is not positive.
     */
    private int getMemoryPercent() {
        int i = 0;
        SharedPreferences sr = FileStorage.getPreferences(KApplication.getInstance(), "finish_page");
        if (sr == null) {
            return MemoryUtil.getUsedMemoryPercent();
        }
        // The default -1 is not 0, so a missing visit time passes this check and the next one.
        long lastTime = sr.getLong("memory_result_visit_millis", -1);
        if (lastTime == 0) {
            return MemoryUtil.getUsedMemoryPercent();
        }
        // Integer division compares whole minutes; only a visit time at least a minute ahead of
        // now makes this negative.
        if ((System.currentTimeMillis() - lastTime) / 1000 / 60 < 0) {
            return MemoryUtil.getUsedMemoryPercent();
        }
        // The stored result is only used while no more than a few extra apps are running
        int result = sr.getInt("memory_result_running_app_count", 0);
        // A stored count of -1 skips the running-app check. With a stored 10, 13 running apps
        // falls back to a live reading and 12 keeps the stored value; with the default 0, three or
        // more running apps fall back.
        if (result != -1) {
            int currentSize = ProcessUtils.getRunningApps(AppContextHolder.getContext(), (List) null).size();
            if (currentSize >= result + 3) {
                return MemoryUtil.getUsedMemoryPercent();
            }
        }
        i = sr.getInt("memory_squeeze_percent", 0);
        // A missing or non-positive stored percent also falls back to the live reading.
        if (i <= 0) {
            i = MemoryUtil.getUsedMemoryPercent();
        }
        return i;
    }

    private void bindBatteryEntry(Context ctx, RemoteViews rlo) {
        try {
            // At 35 or below the low icon and low-style text are shown, so 35 counts as low and 36
            // as normal.
            int electricityLevel = BatteryUtils.getBatteryLevelPercent();
            if (electricityLevel <= 35) {
                rlo.setImageViewResource(IdResources.entrance_icon_battery, DrawableResources.notify_entrance_battery_low);
                // 8 is View.GONE and 0 is View.VISIBLE; the two text views swap so that only one
                // shows the level.
                rlo.setViewVisibility(IdResources.entrance_content_battery_normal, 8);
                rlo.setViewVisibility(IdResources.entrance_content_battery_low, 0);
                rlo.setTextViewText(IdResources.entrance_content_battery_low, String.valueOf(electricityLevel));
            } else {
                rlo.setImageViewResource(IdResources.entrance_icon_battery, DrawableResources.notify_entrance_battery_normal);
                rlo.setViewVisibility(IdResources.entrance_content_battery_low, 8);
                rlo.setViewVisibility(IdResources.entrance_content_battery_normal, 0);
                rlo.setTextViewText(IdResources.entrance_content_battery_normal, String.valueOf(electricityLevel));
            }
            // Opens the main activity through buildMainIntent with fromEntry 5 and destLayer 3,
            // using request code 2.
            rlo.setOnClickPendingIntent(IdResources.entrance_container_battery, PendingIntent.getActivity(ctx, 2, buildMainIntent(ctx, 5, 3), 134217728));
            rlo.setTextViewText(IdResources.entrance_title_battery, AppResources.get().getString(StringResources.notify_entrance_battery));
        } catch (Throwable th) {
        }
    }

    private void bindNotifyEntry(Context ctx, RemoteViews rlo) {
        try {
            Intent notifyIntent;
            // isAccess15Enabled picks the data source for the whole section: AccessNotifyManager
            // and NotifyServiceUtils when set, NotifyCleanManager and getNotifyCount otherwise.
            boolean accessEnabled = AccessSettings.isAccess15Enabled(ctx);
            // Hidden only when the accessibility mode is on below API 18
            boolean showNotifyEntry = !accessEnabled || SystemVersion.getSdkInt() >= 18;
            if (showNotifyEntry) {
                notifyIntent = new Intent();
                // Readiness decides between a count card that opens a floating list and a closed
                // card that opens NotifyCleanOpenActivity.
                boolean notifyAccessibilityOK = accessEnabled ? NotifyServiceUtils.isNotificationServiceReady() : NotifyCleanManager.getInstance().isCleanEnabled();
                if (notifyAccessibilityOK) {
                    rlo.setImageViewResource(IdResources.entrance_icon_notify, DrawableResources.notify_entrance_notification);
                    int notifyCount = accessEnabled ? AccessNotifyManager.getInstance().getCount() : getNotifyCount();
                    // A negative count, such as -1 from a failed getNotifyCount, hides the number
                    // with 4 (View.INVISIBLE), which keeps its space in the layout.
                    if (notifyCount >= 0) {
                        rlo.setViewVisibility(IdResources.entrance_content_notify, 0);
                        rlo.setTextViewText(IdResources.entrance_content_notify, String.valueOf(notifyCount));
                    } else {
                        rlo.setViewVisibility(IdResources.entrance_content_notify, 4);
                    }
                    if (accessEnabled) {
                        notifyIntent.setClassName(ctx, "com.solviren.kingmaster.toolbox.access.notify.ui.AccessNotifyFloatingActivity");
                    } else {
                        notifyIntent.setClassName(ctx, "com.solviren.kingmaster.toolbox.notifyclean.ui.NotifyCleanFloatingActivity");
                    }
                } else {
                    rlo.setImageViewResource(IdResources.entrance_icon_notify, DrawableResources.notify_entrance_notify_close);
                    rlo.setViewVisibility(IdResources.entrance_content_notify, 4);
                    notifyIntent.setClassName(ctx, "com.solviren.kingmaster.toolbox.notifyclean.ui.NotifyCleanOpenActivity");
                }
                // statics_enter_type 3 is set on every notify target here; NotifyStyleCard sends 1
                // from its own card.
                notifyIntent.putExtra("statics_enter_type", 3);
                notifyIntent.addFlags(268435456);
                rlo.setOnClickPendingIntent(IdResources.entrance_container_notify, PendingIntent.getActivity(ctx, 3, notifyIntent, 134217728));
                rlo.setTextViewText(IdResources.entrance_title_notify, AppResources.get().getString(StringResources.notify_entrance_notification));
            } else {
                // GONE removes the whole notify section, so no click or title is bound for it.
                rlo.setViewVisibility(IdResources.entrance_container_notify, 8);
            }
        } catch (Throwable th) {
        }
    }

    private void bindStorageEntry(Context ctx, RemoteViews rlo) {
        try {
            // Stays 0 unless trash_behavior_type is 1, in which case trash_behavior_size is used.
            long storageCleanable = 0;
            SharedPreferences sp = GlobalPrefs.getPrefs();
            if (sp.getInt("trash_behavior_type", 0) == 1) {
                storageCleanable = sp.getLong("trash_behavior_size", 0);
            }
            // A zero or negative size hides the size text, but the section stays tappable.
            if (storageCleanable > 0) {
                rlo.setViewVisibility(IdResources.entrance_content_storage, 0);
                SizeAndUnit sau = CalculateUtil.toSizeAndUnit(storageCleanable);
                // Shown as the size followed directly by its unit, as CalculateUtil splits them.
                rlo.setTextViewText(IdResources.entrance_content_storage, sau.mSize + sau.mUnit);
            } else {
                rlo.setViewVisibility(IdResources.entrance_content_storage, 8);
            }
            Intent cleanIntent = new Intent();
            cleanIntent.setClassName(ctx, "com.solviren.master.trash.TrashActivity");
            cleanIntent.addFlags(268435456);
            cleanIntent.putExtra("entry", 2);
            rlo.setOnClickPendingIntent(IdResources.entrance_container_storage, PendingIntent.getActivity(ctx, 4, cleanIntent, 134217728));
            rlo.setTextViewText(IdResources.entrance_title_storage, AppResources.get().getString(StringResources.notify_entrance_storage));
        } catch (Throwable th) {
        }
    }

    /**
     * Has no try/catch, so a failure here propagates to handleRequest and the notification is not
     * posted; it binds only a click, with no text or icon.
     */
    private void bindSettingEntry(Context ctx, RemoteViews rlo) {
        Intent settingIntent = new Intent();
        settingIntent.setClassName(ctx, "com.solviren.master.settings.KmGenSettingActivity");
        settingIntent.addFlags(268435456);
        settingIntent.putExtra("entry_type", 1);
        rlo.setOnClickPendingIntent(IdResources.entrance_container_setting, PendingIntent.getActivity(ctx, 5, settingIntent, 134217728));
    }

    /**
     * Cancels one notification id through the system NotificationManager and ignores any error.
     */
    private static void cancelNotification(int id) {
        try {
            ((NotificationManager) KApplication.getInstance().getSystemService("notification")).cancel(id);
        } catch (Throwable th) {
        }
    }

    /**
     * Returns whatever CountCallback has written into the holder by the time registerCallback
     * returns, starting from 0; any Throwable gives -1, which bindNotifyEntry shows as a hidden
     * count.
     */
    private int getNotifyCount() {
        try {
            CountHolder holder = new CountHolder(this);
            NotifyCleanClient.getInstance().registerCallback(new CountCallback(this, holder));
            return holder.mCount;
        } catch (Throwable th) {
            return -1;
        }
    }

    /**
     * Builds a new-task intent for KmMainActivity carrying dest_layer and from_entry;
     * bindBatteryEntry passes fromEntry 5 and destLayer 3.
     */
    public static Intent buildMainIntent(Context ctx, int fromEntry, int destLayer) {
        Intent mainAct = new Intent();
        mainAct.setClassName(ctx, "com.solviren.master.main.ui.KmMainActivity");
        mainAct.addFlags(268435456);
        mainAct.putExtra("dest_layer", destLayer);
        mainAct.putExtra("from_entry", fromEntry);
        return mainAct;
    }
}
