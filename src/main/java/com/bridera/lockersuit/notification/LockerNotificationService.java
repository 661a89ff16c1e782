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

/**
 * Forwards each posted, non-ongoing notification to NotificationDataTransmissService as intent
 * extras. Removals are forwarded as the raw StatusBarNotification.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class LockerNotificationService extends NotificationListenerService {
    private static final String TAG = LockerNotificationService.class.getSimpleName();

    private PackageManager packageManager;

    private Context context;

    /**
     * Set in onCreate and read by NotificationControllerService.onCreate. It is null until this
     * listener has been created.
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

    /**
     * Any exception during extraction or startService is caught and only logged, so this callback
     * never throws. In that case nothing is forwarded.
     */
    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        LockerLogger.log(TAG, "Receive new Notification: " + sbn);
        LockerLogger.log(TAG, "start service: ");
        NotificationInfo info = null;
        try {
            info = extractInfo(sbn);
            if (info == null) {
                LockerLogger.log(TAG, "info is null");
                return;
            } else {
                // The extra names here must match those read in
                // NotificationDataTransmissService.onStartCommand. The value of "key" selects the
                // posted branch there.
                Intent intent = new Intent(this, NotificationDataTransmissService.class);
                intent.putExtra("key", "posted");
                intent.setAction("com.bridera.lockersuit.notification.transmission");
                intent.putExtra("infokey", info.mKey);
                intent.putExtra("when", info.mWhen);
                intent.putExtra("id", info.mId);
                intent.putExtra("pkg", info.mPkgName);
                intent.putExtra("title", info.mContentTitle);
                intent.putExtra("text", info.mContentText);
                intent.putExtra("type", info.mType);
                intent.putExtra("icon", info.mIcon);
                intent.putExtra("pi", info.mContentIntent);
                intent.putExtra("flag", info.mFlag);
                intent.putExtra("sbnKey", info.mSbnKey);
                // "icon_res" is only added when a bitmap was found. Without it, the receiver loads
                // the package's app icon.
                if (info.mIconBitmap != null) {
                    intent.putExtra("icon_res", info.mIconBitmap);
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
        // The whole StatusBarNotification is parcelled, and the receiver rebuilds the cache key
        // from it.
        intent.putExtra("removed", sbn);
        intent.setAction("com.bridera.lockersuit.notification.transmission");
        startService(intent);
    }

    private NotificationInfo extractInfo(StatusBarNotification sbn) {
        NotificationInfo info = null;
        if (sbn != null) {
            // The key is package + user + id + tag joined as text, and a null tag contributes the
            // text "null". NotificationDataTransmissService.extractInfo builds it the same way, so
            // a removal finds the cached entry added here.
            String infoKey = new StringBuilder().append(sbn.getPackageName()).append(sbn.getUser()).append(sbn.getId()).append(sbn.getTag()).toString();
            Notification nf = sbn.getNotification();
            String tag = sbn.getTag();
            if (nf != null) {
                // Ongoing notifications yield null and are never forwarded.
                if (sbn.isOngoing()) {
                    LockerLogger.log(TAG, "on going msg");
                    return info;
                }
                info = new NotificationInfo();
                Bundle bundle = nf.extras;
                info.mKey = infoKey;
                info.mTag = tag;
                info.mWhen = nf.when;
                info.mId = sbn.getId();
                info.mContentIntent = sbn.getNotification().contentIntent;
                info.mPkgName = sbn.getPackageName();
                info.mContentTitle = bundle.getCharSequence(Notification.EXTRA_TITLE);
                info.mContentText = bundle.getCharSequence(Notification.EXTRA_TEXT);
                info.mType = 2;
                info.mFlag = nf.flags;
                LockerLogger.log(TAG, "Build.VERSION.SDK_INT: " + Build.VERSION.SDK_INT);
                // getKey exists only from API 21. On older releases mSbnKey is left unset.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    info.mSbnKey = sbn.getKey();
                    LockerLogger.log(TAG, "info.mSbnKey : " + info.mSbnKey);
                }

                if (TextUtils.isEmpty(info.mContentTitle) && TextUtils.isEmpty(info.mContentText)
                        && info.mContentTitle.toString().trim().length() > 0
                        && info.mContentText.toString().trim().length() > 0) {
                    LockerLogger.log(TAG, "custom layout");
                    return null;
                }
                LockerLogger.log(TAG, "mPkgName： " + info.mPkgName);
                LockerLogger.log(TAG, "mContentTitle： " + info.mContentTitle);
                LockerLogger.log(TAG, "mContentText： " + info.mContentText);

                // The icon is resolved in order: extras icon, then fallback icon from extras, then
                // the app icon of the posting package.
                Bitmap bitmap = IconUtils.getIcon(getApplicationContext(), bundle);
                if (bitmap == null) {
                    bitmap = IconUtils.getFallbackIcon(getApplicationContext(), bundle);
                }

                if (bitmap == null)
                    bitmap = IconUtils.getAppIcon(getApplicationContext(), info.mPkgName);
                info.mIconBitmap = bitmap;
                LockerLogger.log(TAG, "info: " + info.toString());
            }
        }
        return info;
    }

}
