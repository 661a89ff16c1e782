/*
 * Listens for notifications posted and removed on the device and forwards each event to
 * NotificationDataTransmissService through startService intents that share one action. When a
 * notification is posted, extractInfo turns it into a NotificationInfo and skips ongoing or blank
 * ones. The info's fields are then copied into string-keyed extras that the transmission service
 * reads back. When a notification is removed, the whole StatusBarNotification is parcelled
 * unchanged. onCreate publishes the listener through the static instance field.
 */
package com.bridera.lockersuit.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.bridera.lockersuit.utils.IconUtils;
import com.bridera.lockersuit.utils.LockerLogger;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class LockerNotificationService extends NotificationListenerService {
    private static final String TAG = LockerNotificationService.class.getSimpleName();

    private PackageManager packageManager;

    private Context context;

    /**
     * Set in onCreate and read by NotificationControllerService; it stays null until the system
     * has created this listener.
     */
    public static LockerNotificationService instance;

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this.getApplicationContext();
        packageManager = context.getPackageManager();
        instance = this;
        LockerLogger.log(TAG, "Listener onCreate");
    }

    @Override
    public void onListenerConnected() {
        LockerLogger.log(TAG, "Listener Connected");
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        LockerLogger.log(TAG, "Receive new Notification: " + sbn);
        LockerLogger.log(TAG, "start service: ");
        NotificationInfo info = null;
        // An exception during extraction or while starting the service is caught and only logged,
        // so that notification is not forwarded; info stays null if extraction itself threw.
        try {
            info = extractInfo(sbn);
            if (info == null) {
                LockerLogger.log(TAG, "info is null");
                return;
            } else {
                // These extra names must match those read in
                // NotificationDataTransmissService.onStartCommand, and "key" = "posted" selects
                // its add-or-replace branch.
                Intent intent = new Intent(this, NotificationDataTransmissService.class);
                intent.putExtra("key", "posted");
                intent.setAction("com.bridera.lockersuit.notification.transmission");
                intent.putExtra("infokey", info.key);
                intent.putExtra("when", info.when);
                intent.putExtra("id", info.notificationId);
                intent.putExtra("pkg", info.pkgName);
                intent.putExtra("title", info.contentTitle);
                intent.putExtra("text", info.contentText);
                intent.putExtra("type", info.type);
                intent.putExtra("icon", info.icon);
                intent.putExtra("pi", info.pendingIntent);
                intent.putExtra("flag", info.flags);
                intent.putExtra("sbnKey", info.sbnKey);
                // The bitmap is only attached when one was found; the receiver falls back to the
                // app icon when this extra is absent.
                if (info.bitmap != null) {
                    intent.putExtra("icon_res", info.bitmap);
                }

                startService(intent);
            }
        } catch (Exception e) {
            LockerLogger.log(TAG, "extract error");
        }
        LockerLogger.log(TAG, "info: " + info);

    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        LockerLogger.log(TAG, "Remove new Notification: " + sbn);
        Intent intent = new Intent(this, NotificationDataTransmissService.class);
        intent.putExtra("key", "removed");
        // Only the raw notification is sent; the receiver rebuilds the same cache key from it with
        // its own extractInfo and infoKey.
        intent.putExtra("removed", sbn);
        intent.setAction("com.bridera.lockersuit.notification.transmission");
        startService(intent);
    }

    private NotificationInfo extractInfo(StatusBarNotification sbn) {
        NotificationInfo info = null;
        if (sbn != null) {
            // The key joins package, user, id and tag. For example, package "p", id 7 and a null
            // tag give "p", then the user handle's text, then "7null", because StringBuilder
            // appends null as "null".
            String infoKey = new StringBuilder().append(sbn.getPackageName()).append(sbn.getUser()).append(sbn.getId()).append(sbn.getTag()).toString();
            Notification nf = sbn.getNotification();
            String tag = sbn.getTag();
            if (nf != null) {
                // Returning null here makes onNotificationPosted forward nothing.
                if (sbn.isOngoing()) {
                    LockerLogger.log(TAG, "on going msg");
                    return info;
                }
                info = new NotificationInfo();
                Bundle bundle = nf.extras;
                info.key = infoKey;
                info.tag = tag;
                info.when = nf.when;
                info.notificationId = sbn.getId();
                info.pendingIntent = sbn.getNotification().contentIntent;
                info.pkgName = sbn.getPackageName();
                info.contentTitle = text(bundle.getCharSequence(Notification.EXTRA_TITLE));
                info.contentText = text(bundle.getCharSequence(Notification.EXTRA_TEXT));
                info.type = 2;
                info.flags = nf.flags;
                LockerLogger.log(TAG, "Build.VERSION.SDK_INT: " + Build.VERSION.SDK_INT);
                // getKey exists only from Lollipop; on older releases sbnKey keeps its default.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    info.sbnKey = sbn.getKey();
                    LockerLogger.log(TAG, "info.sbnKey : " + info.sbnKey);
                }

                // A title or text that is null, empty or only whitespace counts as blank; when
                // both are blank, null is returned and nothing is forwarded.
                if ((TextUtils.isEmpty(info.contentTitle) || info.contentTitle.toString().trim().length() == 0)
                        && (TextUtils.isEmpty(info.contentText) || info.contentText.toString().trim().length() == 0)) {
                    LockerLogger.log(TAG, "custom layout");
                    return null;
                }
                LockerLogger.log(TAG, "mPkgName： " + info.pkgName);
                LockerLogger.log(TAG, "mContentTitle： " + info.contentTitle);
                LockerLogger.log(TAG, "mContentText： " + info.contentText);

                // The icon is tried from three sources in order: the notification's extras, a
                // fallback read from the same extras, then the posting app's icon. The first
                // non-null bitmap wins.
                Bitmap bitmap = IconUtils.getIcon(getApplicationContext(), bundle);
                if (bitmap == null) {
                    bitmap = IconUtils.getFallbackIcon(getApplicationContext(), bundle);
                }

                if (bitmap == null)
                    bitmap = IconUtils.getAppIcon(getApplicationContext(), info.pkgName);
                info.bitmap = bitmap;
                LockerLogger.log(TAG, "info: " + info.toString());
            }
        }
        return info;
    }

    private static String text(CharSequence value) {
        return value == null ? null : value.toString();
    }
}
