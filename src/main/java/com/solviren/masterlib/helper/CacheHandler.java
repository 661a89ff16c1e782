/*
 * Receives IconResult messages from icon loading tasks and handles them on the thread whose Looper
 * it was created on. For each result it stores the bitmap under its key as a SoftReference in the
 * owning cache's map, then notifies the result's callback.
 */
package com.solviren.masterlib.helper;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

/**
 * 通知缓存的回调
 */
final class CacheHandler extends Handler
{
	/**
	 * Weak, so a pending message does not keep the cache alive; once the cache is collected,
	 * incoming results are dropped.
	 */
	private WeakReference cacheRef;

	public CacheHandler(NotificationIconCache cache)
	{
		cacheRef = new WeakReference(cache);
	}

	@Override
	public void handleMessage(Message msg)
	{
		NotificationIconCache cache = null;
		if (cacheRef != null)
			cache = (NotificationIconCache) cacheRef.get();
		if (cache == null)
			return;
		IconResult result = null;
		result = msg.obj instanceof IconResult ? (IconResult) msg.obj : null;
		if (result == null)
			return;
		cache.cache.put(result.key, new SoftReference<Bitmap>(result.bitmap));
		if (result.callback != null)
		{
			// 回调
			result.callback.onIconLoaded(result.bitmap, result.key);
		}
	}
}
