package com.bridera.lockersuit.utils;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.Log;

import com.bridera.lockersuit.GlobalConfig;
import com.bridera.lockersuit.notification.NotificationInfo;

/**
 * Device and notification helpers of the locker.
 */
public class CommonUtils {

	public static void log(String tag, String message) {
		Log.d(tag, message);
	}

	/**
	 * From the sticky battery broadcast; without a context, the power state that the receivers
	 * last stored.
	 */
	public static boolean isCharging() {
		Context context = GlobalConfig.getContext();
		if (context == null) {
			return false;
		}
		Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		if (battery == null) {
			return PreferenceHelper.getPowerConnState();
		}
		int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
		return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
	}

	/** The user's locker switch ("allow_locker_power"). */
	public static boolean isLockerEnabled(Context context) {
		String allow = PreferenceManager.getInstance().getString("allow_locker_power");
		return !TextUtils.isEmpty(allow) && Boolean.valueOf(allow);
	}

	public static boolean isScreenOn(Context context) {
		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		return pm != null && pm.isInteractive();
	}

	/** Whether this app may read notifications (the notification listener is enabled for it). */
	public static boolean isNoticeAccessEnabled(Context context) {
		String listeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
		return listeners != null && listeners.contains(context.getPackageName());
	}

	/**
	 * The lock screen's copy of a posted notification; null for one without texts (nothing to
	 * show) or one that is ongoing. Keyed as LockerNotificationService keys it (package, user, id
	 * and tag), so an entry that either path cached is found by the other.
	 */
	public static NotificationInfo extractNotificationInfo(Context context, StatusBarNotification sbn) {
		if (sbn == null || sbn.getNotification() == null || sbn.isOngoing()) {
			return null;
		}
		Notification notification = sbn.getNotification();
		Bundle extras = notification.extras;
		CharSequence title = extras == null ? null : extras.getCharSequence(Notification.EXTRA_TITLE);
		CharSequence text = extras == null ? null : extras.getCharSequence(Notification.EXTRA_TEXT);
		if (TextUtils.isEmpty(title) && TextUtils.isEmpty(text)) {
			return null;
		}
		NotificationInfo info = new NotificationInfo();
		info.notificationId = sbn.getId();
		info.pkgName = sbn.getPackageName();
		info.tag = sbn.getTag();
		info.type = 2;
		info.key = sbn.getPackageName() + sbn.getUser() + sbn.getId() + sbn.getTag();
		info.sbnKey = sbn.getKey();
		info.flags = notification.flags;
		info.when = notification.when;
		info.contentTitle = title == null ? null : title.toString();
		info.contentText = text == null ? null : text.toString();
		CharSequence sub = extras.getCharSequence(Notification.EXTRA_SUB_TEXT);
		info.subText = sub == null ? null : sub.toString();
		CharSequence infoText = extras.getCharSequence(Notification.EXTRA_INFO_TEXT);
		info.contentInfo = infoText == null ? null : infoText.toString();
		info.pendingIntent = notification.contentIntent;
		Bitmap icon = IconUtils.getIcon(context, extras);
		if (icon == null) {
			icon = IconUtils.getFallbackIcon(context, extras);
		}
		info.bitmap = icon != null ? icon : IconUtils.getAppIcon(context, info.pkgName);
		return info;
	}

	/** Puts a home-screen shortcut to the lock screen's weather page. */
	public static void createWeatherShortcut(Context context) {
		Intent open = new Intent("com.bridera.lockersuit.bg.ACTION_OPEN_WEATHER_DETAIL");
		open.setClassName(context, "com.bridera.lockersuit.ui.LockerMainActivity");
		open.putExtra("locker_page", 2);
		Intent install = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		install.putExtra(Intent.EXTRA_SHORTCUT_INTENT, open);
		install.putExtra(Intent.EXTRA_SHORTCUT_NAME, "Weather");
		install.putExtra("duplicate", false);
		context.sendBroadcast(install);
	}

	public static int dpToPx(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int dip2px(Context context, float dp) {
		return dpToPx(context, dp);
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	/** The battery level from the sticky battery broadcast; -1 without one. */
	public static int getBatteryLevel() {
		Context context = GlobalConfig.getContext();
		Intent battery = context == null ? null
				: context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		return battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
	}
}
