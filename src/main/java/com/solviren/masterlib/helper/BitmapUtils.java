/*
 * Turns drawables, app icons, notification extras and image resources into Bitmaps.
 * drawableToBitmap is the shared converter: getAppIcon and getBitmapFromExtras both pass drawables
 * through it. drawableToBitmap and getAppIcon return null instead of throwing when a conversion or
 * lookup fails.
 */
package com.solviren.masterlib.helper;

import android.annotation.TargetApi;
import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solviren.common.utils.pm.AppContext;
import com.solviren.common.utils.pm.SafePackageManager;

/**
 * Bitmap 的工具类
 */
public class BitmapUtils
{
	/**
	 * 将drawable转化为bitmap
	 * 
	 * @param drawable
	 * @return
	 */
	public static Bitmap drawableToBitmap(Drawable drawable)
	{
		Bitmap bitmap;
		try
		{
			// A BitmapDrawable already holds a bitmap, so it is returned as is. Only nine-patches
			// are rendered into a new bitmap, and any other drawable type gives null.
			if (drawable instanceof BitmapDrawable)
			{
				bitmap = ((BitmapDrawable) drawable).getBitmap();
			}
			else if (drawable instanceof NinePatchDrawable)
			{
				// The nine-patch is drawn at its intrinsic size. A non-opaque drawable needs
				// ARGB_8888 to keep alpha, while an opaque one fits in the smaller RGB_565.
				bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
						drawable.getIntrinsicHeight(),
						drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
				Canvas canvas = new Canvas(bitmap);
				// Bounds must be set before draw, or the drawable paints into its default empty
				// bounds and the bitmap stays blank.
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
				drawable.draw(canvas);
			}
			else
			{
				bitmap = null;
			}
		}
		catch (Throwable e)
		{
			// Any failure gives null, for example createBitmap throwing on a zero or negative
			// intrinsic size.
			bitmap = null;
		}

		return bitmap;
	}

	/**
	 * 根据包名，返回图标
	 * 
	 * @param pkg
	 * @return
	 */
	public static Bitmap getAppIcon(String pkg)
	{
		Bitmap bitmap = null;
		// A null or empty package name skips the lookup. A failure in the lookup or the conversion
		// also returns null.
		if (!TextUtils.isEmpty(pkg))
		{
			try
			{
				Drawable drawable = SafePackageManager.getInstance().getApplicationIcon(pkg);
				bitmap = drawableToBitmap(drawable);
			}
			catch (Throwable e)
			{
				bitmap = null;
			}
		}
		return bitmap;
	}

	/**
	 * 通过putExtra()封装的图标
	 * 
	 * @param extras
	 * @param key
	 * @return
	 */
	static Bitmap getBitmapFromExtras(Bundle extras, String key)
	{
		if (extras != null && !TextUtils.isEmpty(key))
		{
			Parcelable val = extras.getParcelable(key);
			// Only Bitmap and Drawable values are usable. Any other Parcelable, or a missing key,
			// gives null.
			return val == null ? null : val instanceof Bitmap ? (Bitmap) val : val instanceof Drawable ? drawableToBitmap((Drawable) val) : null;
		}
		else
		{
			return null;
		}
	}

	/**
	 * TargetApi only silences lint for the API 19 extras keys. Callers must check the SDK level
	 * themselves, as getNotificationIcon does.
	 */
	@TargetApi(19)
	public static Bitmap getLargeIcon(Bundle extras)
	{
		return getBitmapFromExtras(extras, Notification.EXTRA_LARGE_ICON);
	}

	@TargetApi(19)
	public static Bitmap getSmallIcon(Bundle extras)
	{
		return getBitmapFromExtras(extras, Notification.EXTRA_SMALL_ICON);
	}

	/**
	 * 按照给定的最大宽度, 对图片进行缩放
	 * 
	 * @param resId
	 * @param maxWidth
	 * @return
	 */
	public static Bitmap decodeScaledResource(int resId, int maxWidth)
	{
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the dimensions, without allocating pixels, so the target
		// height can be computed before the real decode.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(AppContext.getResources(), resId, options);
		int width = options.outWidth;
		int height = options.outHeight;
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeResource(AppContext.getResources(), resId, options);
		// The height keeps the aspect ratio. A 400x300 image with maxWidth 200 becomes 200x150,
		// and an image narrower than maxWidth is scaled up to it.
		Bitmap temp = Bitmap.createScaledBitmap(bitmap, maxWidth, (int) (((maxWidth * 1.0f) / (width * 1.0f)) * height), true);
		return temp;
	}
}
