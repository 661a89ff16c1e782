package com.bridera.lockersuit.utils;

import android.app.Notification;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.os.Parcelable;

/**
 * Icons for the lock screen's notification list: the notification's large icon, its small icon,
 * or the posting app's icon.
 */
public class IconUtils {
	/** The large icon of the notification's extras, as a bitmap or an Icon; null without one. */
	public static Bitmap getIcon(Context context, Bundle extras) {
		if (extras == null) {
			return null;
		}
		Parcelable large = extras.getParcelable(Notification.EXTRA_LARGE_ICON);
		if (large instanceof Bitmap) {
			return (Bitmap) large;
		}
		if (large instanceof Icon) {
			return toBitmap(((Icon) large).loadDrawable(context));
		}
		return null;
	}

	/** The big picture's large icon, or the small icon of the extras; null without either. */
	public static Bitmap getFallbackIcon(Context context, Bundle extras) {
		if (extras == null) {
			return null;
		}
		Parcelable big = extras.getParcelable(Notification.EXTRA_LARGE_ICON_BIG);
		if (big instanceof Bitmap) {
			return (Bitmap) big;
		}
		Parcelable small = extras.getParcelable(Notification.EXTRA_SMALL_ICON);
		if (small instanceof Icon) {
			return toBitmap(((Icon) small).loadDrawable(context));
		}
		return null;
	}

	/** The launcher icon of the package; null when it is not installed. */
	public static Bitmap getAppIcon(Context context, String pkg) {
		if (pkg == null) {
			return null;
		}
		try {
			return toBitmap(context.getPackageManager().getApplicationIcon(pkg));
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	static Bitmap toBitmap(Drawable drawable) {
		if (drawable == null) {
			return null;
		}
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		int w = Math.max(1, drawable.getIntrinsicWidth());
		int h = Math.max(1, drawable.getIntrinsicHeight());
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, w, h);
		drawable.draw(canvas);
		return bitmap;
	}
}
