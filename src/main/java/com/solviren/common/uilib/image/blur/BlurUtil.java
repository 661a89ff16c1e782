/*
 * Entry points that run a stack blur on a new background thread. The result comes through
 * BlurCallback on that thread, not the caller's.
 */
package com.solviren.common.uilib.image.blur;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.solviren.common.utils.ui.DrawableUtils;

public class BlurUtil {

	public static void blurAsync(Bitmap bitmap, int radius, float quality, BlurCallback callback) {
		// quality is the downscale factor and must lie in (0, 1]; e.g. 0.5 blurs a half-size copy.
		if(quality > 1f || quality <= 0f) {
			throw new RuntimeException("quality is out of rang");
		}

		new Thread(new BlurTask(bitmap, quality, radius, callback)).start();
	}

	public static void blurAsync(Drawable drawable, int radius, float scale, BlurCallback callback) {
		// The drawable is scaled while converting to a bitmap, so the blur then runs at scale 1 on
		// a copy.
		BlurUtil.blurAsync(DrawableUtils.toBitmap(drawable, scale), radius, 1f, callback);
	}

	/**
	 * Skips null and already-recycled bitmaps.
	 */
	static void recycleQuietly(Bitmap bitmap) {
		if(bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}
}
