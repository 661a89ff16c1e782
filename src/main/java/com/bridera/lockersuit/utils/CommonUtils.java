package com.bridera.lockersuit.utils;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.graphics.Bitmap;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.Log;

import com.bridera.lockersuit.BatteryInfo;
import com.bridera.lockersuit.GlobalConfig;
import com.bridera.lockersuit.R;
import com.bridera.lockersuit.StringIds;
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
	public static int dipToPx(Context context, float dp) {
		return dpToPx(context, dp);
	}

	/**
	 * The battery now, from the sticky battery broadcast (null without one). The temperature field
	 * carries the estimated seconds left: to full while charging, to empty otherwise.
	 */
	public static BatteryInfo getBatteryInfo() {
		Context context = GlobalConfig.getContext();
		Intent battery = context == null ? null
				: context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		if (battery == null) {
			return null;
		}
		BatteryUtils utils = BatteryUtils.getInstance(context);
		utils.readBatteryIntent(battery);
		BatteryInfo current = utils.getBatteryInfo();
		BatteryInfo info = new BatteryInfo();
		info.level = current.level;
		info.scale = current.scale;
		info.charging = current.charging;
		info.temperature = info.charging ? utils.sumChargePeriod(info) : utils.sumConsumePeriod(info);
		return info;
	}

	/** The battery level in percent; 0 when unknown. */
	public static int getRemainCapacity() {
		return Math.max(0, getBatteryLevel());
	}

	/**
	 * The battery line of the lock screen's title: time to full while charging, else time left.
	 * Full and charging, or no battery facts, give "100%" or an empty text.
	 */
	public static String formatBatteryRemain(BatteryInfo info, boolean adaptive) {
		Context context = GlobalConfig.getContext();
		if (info == null || context == null) {
			return "";
		}
		int seconds = info.charging ? BatteryUtils.getInstance(context).sumChargePeriod(info)
				: BatteryUtils.getInstance(context).sumConsumePeriod(info);
		int hours = seconds / 3600;
		int minutes = seconds / 60 % 60;
		if (info.charging) {
			if (info.level >= 100) {
				return context.getString(R.string.locker_battery_full);
			}
			return context.getString(R.string.locker_charge_left, hours, minutes);
		}
		return context.getString(adaptive ? R.string.locker_battery_left_adaptive : R.string.locker_battery_left,
				info.level, hours, minutes);
	}

	public static boolean isWifiEnabled(Context context) {
		WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		return wifi != null && wifi.isWifiEnabled();
	}

	/** Whether the temperature shows in Celsius: the unit stored in the settings, "centi" by default. */
	public static boolean getUnitCode(Context context) {
		return "centi".equals(PrefsHelper.getInstance(context).getString("temperature_unit", "centi"));
	}

	/** The short name of a Calendar.DAY_OF_WEEK (1 Sunday to 7 Saturday). */
	public static String getWeekName(Context context, int weekDay) {
		int[] names = { StringIds.sun, StringIds.mon, StringIds.tue, StringIds.wed, StringIds.thur, StringIds.fri,
				StringIds.sat };
		return weekDay >= 1 && weekDay <= 7 ? context.getString(names[weekDay - 1]) : "";
	}

	/**
	 * Whether the lock screen should look again at its day or night background: once per
	 * screen-off, which the screen-off receiver notes.
	 */
	public static boolean needUpdateLockerState() {
		long screenOff = PreferenceHelper.getLastScreenOffTime();
		long checked = PreferenceHelper.prefs().getLong("locker_state_checked", -1L);
		if (screenOff == checked) {
			return false;
		}
		PreferenceHelper.prefs().edit().putLong("locker_state_checked", screenOff).commit();
		return true;
	}
}
