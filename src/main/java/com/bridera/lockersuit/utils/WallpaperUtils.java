package com.bridera.lockersuit.utils;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * The phone's wallpaper for the lock screen's background; null when there is none to read.
 */
public class WallpaperUtils {
	public static Drawable getWallpaperDrawable(Context context) {
		try {
			return WallpaperManager.getInstance(context).peekDrawable();
		} catch (RuntimeException e) {
			return null;
		}
	}
}
