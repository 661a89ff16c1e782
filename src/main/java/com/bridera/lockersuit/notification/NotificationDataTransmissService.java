/*
 * Keeps NotificationCache in step with the intents sent by LockerNotificationService. A "posted"
 * intent is rebuilt into a NotificationInfo from its extras and filtered by package and ongoing
 * flag. It is then added to the cache, or it replaces an entry with the same key. A "removed"
 * intent carries the StatusBarNotification itself, and extractInfo and infoKey rebuild from it the
 * key the posted path stored.
 */
package com.bridera.lockersuit.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.bridera.lockersuit.utils.IconUtils;
import com.bridera.lockersuit.utils.LockerLogger;
import com.bridera.lockersuit.utils.PackageFilter;
import com.bridera.lockercommon.util.LockerLog;

public class NotificationDataTransmissService extends Service {

	private static final String TAG = NotificationDataTransmissService.class
			.getSimpleName();
	private NotificationCache notificationCache;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
        // Set here, so the cache exists before any onStartCommand call uses it.
        notificationCache = NotificationCache.getInstance(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, final int startId) {

        LockerLog.debug(TAG, "onStartCommand ");

        // The intent can be null, for example when the system restarts the service, and then
        // nothing is done.
        if (intent == null) {
			LockerLog.warn(TAG, "service intent null: " + intent);
			return super.onStartCommand(intent, flags, startId);
		}
		StatusBarNotification notification = null;
		String key = intent.getStringExtra("key");
		LockerLogger.log(TAG , "NotificationDataTransmissService key: " + key);
		if ("posted".equals(key)) {
			// added
			NotificationInfo info = new NotificationInfo();
			
			// Missing extras take these defaults: when 0, id -1, type 2, icon -1 and flags 0.
			info.key = intent.getStringExtra("infokey");
			info.when = intent.getLongExtra("when", 0l);
			info.notificationId = intent.getIntExtra("id", -1);
			info.pkgName = intent.getStringExtra("pkg");
			info.contentTitle = intent.getStringExtra("title");
			info.contentText = intent.getStringExtra("text");
			info.type = intent.getIntExtra("type", 2);
			info.icon = intent.getIntExtra("icon",-1);
			info.flags = intent.getIntExtra("flag", 0);
			info.pendingIntent = intent.getParcelableExtra("pi");
			info.sbnKey = intent.getStringExtra("sbnKey");
			if(intent.hasExtra("icon_res"))
				info.bitmap = (Bitmap) intent.getParcelableExtra("icon_res");
			else 
				info.bitmap = IconUtils.getAppIcon(this, info.pkgName);
			
			LockerLogger.log(TAG, "info: " + info);
			LockerLogger.log(TAG, "infokey: " + info.key);
			
			// Infos with no package, or whose package PackageFilter does not report as enabled,
			// never reach the cache.
			if(TextUtils.isEmpty(info.pkgName) || !PackageFilter.getInstance().isEnabled(info.pkgName, "true")) {
				LockerLogger.log(TAG, "fliter");
				return super.onStartCommand(intent, flags, startId);
			}
			// One specific package is dropped as well.
			if (!TextUtils.isEmpty(info.pkgName) && "com.solviren.kinguser".equals(info.pkgName)) {
				LockerLogger.log(TAG,"solviren fliter");
				return super.onStartCommand(intent, flags, startId);
			}
			// Tests the ongoing bit in the forwarded flags, so ongoing notifications are kept out
			// of the cache here too.
			final boolean hasOngoingFlag = (info.flags & Notification.FLAG_ONGOING_EVENT) > 0;
			if (hasOngoingFlag) {
				return super.onStartCommand(intent, flags, startId);
			}

			if (info != null) {
				LockerLogger.log(TAG, "index of");
				// Looking up the composite key keeps one cache entry per notification: a repost
				// with the same package, user, id and tag replaces the old entry in place.
				final int index = notificationCache.indexOf(info.key);
				LockerLogger.log(TAG, "index: " + index);
				if (index != -1) {
					notificationCache.replace(index, info);
				} else{
					notificationCache.add(info);
				}
			} else {
				LockerLogger.log(TAG, "received notification is null");
				return super.onStartCommand(intent, flags, startId);
			}
		}  else if ("removed".equals(key)) {
			//removed	
			notification = intent.getParcelableExtra("removed");
			// The info is rebuilt from the parcelled notification. extractInfo returns null for
			// ongoing notifications or ones with neither title nor text, so then an info carrying
			// only the key is passed to remove.
			NotificationInfo removedInfo = extractInfo(notification);
			// If the extra was missing, notification and removedInfo are both null, and null is
			// passed to remove.
			if (removedInfo == null && notification != null) {
				removedInfo = new NotificationInfo();
				removedInfo.key = infoKey(notification);
			}
			notificationCache.remove(removedInfo);

		}
		
		LockerLogger.log(TAG , "NotificationDataTransmissService sbn: " + notification);
		return super.onStartCommand(intent, flags, startId);
	}

	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@SuppressLint("NewApi")
	private NotificationInfo extractInfo(StatusBarNotification sbn) {
		NotificationInfo info = null;
		if(sbn != null) {
			String infoKey = infoKey(sbn);
			final Notification nf = sbn.getNotification();
			if (nf != null) {
				// Unlike the listener, this version tests the flag bit and treats only null or
				// empty strings as blank, so a whitespace-only title still yields an info here.
				final boolean hasOngoingFlag = (nf.flags & Notification.FLAG_ONGOING_EVENT) > 0;
				if (hasOngoingFlag) {
					LockerLogger.log(TAG, "on going msg");
					return info;
				}
				info = new NotificationInfo();
				Bundle bundle = nf.extras;
				info.pendingIntent = sbn.getNotification().contentIntent;
				info.pkgName = sbn.getPackageName();
				info.when = nf.when;
				info.contentTitle = text(bundle.getCharSequence(Notification.EXTRA_TITLE));
				info.contentText = text(bundle.getCharSequence(Notification.EXTRA_TEXT));
				// Sub text, info text and showWhen are read only when title or text is non-empty.
				// Otherwise null is returned and the removal falls back to a key-only info.
				if (!TextUtils.isEmpty(info.contentTitle) || !TextUtils.isEmpty(info.contentText)) {
					info.subText = text(bundle.getCharSequence(Notification.EXTRA_SUB_TEXT));
					info.contentInfo = text(bundle.getCharSequence(Notification.EXTRA_INFO_TEXT));
					info.showWhen = bundle.getBoolean(Notification.EXTRA_SHOW_WHEN);
					info.type = 2;
				} else {
					return null;
				}
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					LockerLogger.log(TAG, "");
					info.sbnKey = sbn.getKey();
					LockerLogger.log(TAG, "extractNotifi: " + info.sbnKey);
				}
				
				Bitmap bitmap = IconUtils.getIcon(getApplicationContext(), bundle);
				if (bitmap == null) {
					bitmap = IconUtils.getFallbackIcon(getApplicationContext(), bundle);
				}

				if (bitmap == null)
					bitmap = IconUtils.getAppIcon(getApplicationContext(), info.pkgName);
				info.bitmap = bitmap;
				
				// This key must equal the one the listener built for the same notification, or
				// remove will not find the cached entry.
				info.key = infoKey;
				info.when = nf.when;
				LockerLogger.log(TAG, "info: " + info.toString());
			}
		}
		return info;
	}
	
    private static String text(CharSequence value) {
        return value == null ? null : value.toString();
    }

    /**
     * Uses the same concatenation as LockerNotificationService.extractInfo; keeping the two
     * identical is what lets removals match cached posts.
     */
    @SuppressLint("NewApi")
    private static String infoKey(StatusBarNotification sbn) {
        return new StringBuilder().append(sbn.getPackageName()).append(sbn.getUser()).append(sbn.getId()).append(sbn.getTag()).toString();
    }
}
