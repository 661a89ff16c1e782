/*
 * Started with startThread from NotificationIconCache.loadIcon, it resolves one notification icon
 * and hands it back through the cache's handler. The map update and the callback therefore happen
 * on the handler's thread rather than inside run.
 */
package com.solviren.masterlib.helper;

import android.app.Notification;
import android.graphics.Bitmap;
import android.os.Message;

import com.solviren.common.thread.ManagedThread;

/**
 * 图标加载任务的实现类
 */
class IconLoadTask extends ManagedThread
{
	final NotificationIconCache cache;
	final String packageName;
	final Notification notification;
	final String cacheKey;
	final IconLoadCallback callback;

	/**
	 * 图片加载的任务
	 * 
	 * @param cache
	 * @param packageName
	 * @param notification
	 * @param cacheKey
	 * @param callback
	 */
	IconLoadTask(NotificationIconCache cache, String packageName, Notification notification, String cacheKey, IconLoadCallback callback)
	{
		this.cache = cache;
		this.packageName = packageName;
		this.notification = notification;
		this.cacheKey = cacheKey;
		this.callback = callback;
	}

	@Override
	public void run()
	{
		Bitmap bitmap = NotificationUtils.getNotificationIcon(packageName, notification);
		// A null icon posts nothing, so the callback never fires and nothing is cached. The next
		// loadIcon for that key starts a new task.
		if (bitmap != null)
		{
			Message msg = Message.obtain(cache.handler, 0, new IconResult(cache, cacheKey, bitmap, callback));
			msg.sendToTarget();
		}
	}
}
