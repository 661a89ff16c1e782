/*
 * Message payload from IconLoadTask to CacheHandler, pairing a loaded bitmap with its cache key
 * and the callback to notify.
 */
package com.solviren.masterlib.helper;

import android.graphics.Bitmap;

/**
 * 线程执行的结果
 */
class IconResult
{
	final NotificationIconCache cache;
	final String key;
	final Bitmap bitmap;
	final IconLoadCallback callback;

	public IconResult(NotificationIconCache cache, String key, Bitmap bitmap, IconLoadCallback callback)
	{
		this.cache = cache;
		this.key = key;
		this.bitmap = bitmap;
		this.callback = callback;
	}
}
