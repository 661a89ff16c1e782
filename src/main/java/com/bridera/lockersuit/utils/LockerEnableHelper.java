package com.bridera.lockersuit.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Whether the lock screen's components are switched on in the package manager, and switching
 * them on.
 */
public class LockerEnableHelper {
	static final String[] COMPONENTS = { "com.bridera.lockersuit.fg.LockerForegroundService" };

	public static boolean isEnabled(Context context) {
		PackageManager pm = context.getPackageManager();
		for (String name : COMPONENTS) {
			int state = pm.getComponentEnabledSetting(new ComponentName(context, name));
			if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
					|| state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER) {
				return false;
			}
		}
		return true;
	}

	public static void enable(Context context) {
		PackageManager pm = context.getPackageManager();
		for (String name : COMPONENTS) {
			pm.setComponentEnabledSetting(new ComponentName(context, name),
					PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
		}
	}

	/** The lock screen's background picture kept in the app's files; null until one is stored. */
	public static Bitmap getBackgroundBitmap(Context context) {
		File file = new File(context.getFilesDir(), "locker_background.png");
		return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
	}

	/** The blurred wallpaper that the lock screen shows by day, kept in the app's files. */
	public static boolean hasBlurWallpaper(Context context) {
		return new File(context.getFilesDir(), "locker_blur_wallpaper.png").exists();
	}

	public static Bitmap getBlurWallpaper(Context context) {
		File file = new File(context.getFilesDir(), "locker_blur_wallpaper.png");
		return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
	}
}
