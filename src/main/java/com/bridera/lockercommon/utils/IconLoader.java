package com.bridera.lockercommon.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

public class IconLoader {
	/** The app's launcher icon; the system's default app icon when it is not installed. */
	public static Drawable loadIcon(String packageName, Context context) {
		PackageManager pm = context.getPackageManager();
		try {
			return pm.getApplicationIcon(packageName);
		} catch (PackageManager.NameNotFoundException e) {
			return pm.getDefaultActivityIcon();
		}
	}
}
