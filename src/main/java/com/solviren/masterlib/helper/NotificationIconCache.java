/*
 * Caches notification icons by key as soft references and loads misses asynchronously. loadIcon
 * returns a live cached bitmap at once; otherwise it returns null and starts an IconLoadTask.
 * CacheHandler later writes that task's result into the map and passes it to the caller's
 * callback.
 */
package com.solviren.masterlib.helper;

import android.app.Notification;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * 通知图标的缓存
 */
public class NotificationIconCache
{
	// 图标的缓存
	HashMap cache;

	// 缓存加载完毕的回调
	CacheHandler handler;

	public NotificationIconCache()
	{
		// CacheHandler uses the no-arg Handler constructor, so this must run on a thread with a
		// Looper, and that thread later receives the results.
		cache = new HashMap();
		handler = new CacheHandler(this);
	}

	/**
	 * 根据key, 将对应的图标删除.
	 * 
	 * @param key
	 */
	public void remove(String key)
	{
		if (TextUtils.isEmpty(key) || cache == null || cache.isEmpty())
			return;
		try
		{
			// Besides the exact key, every key containing it as a substring is dropped. For
			// example, removing 5;null;com.a also drops 5;null;com.a;1000.
			cache.remove(key);

			Set<String> keys = cache.keySet();

			// 通过迭代器删除, 避免遍历时修改集合
			Iterator<String> iterator = keys.iterator();
			while (iterator.hasNext())
			{
				String h = iterator.next();
				if (!TextUtils.isEmpty(h) && h.contains(key))
				{
					iterator.remove();
				}
			}
		}
		catch (Throwable e)
		{

		}
	}

	/**
	 * 加载图标
	 * 
	 * @param notification
	 * @param packageName
	 * @param key
	 * @param callback
	 * @return
	 */
	public Bitmap loadIcon(Notification notification, String packageName, String key, IconLoadCallback callback)
	{
		Bitmap bitmap = null;
		if (TextUtils.isEmpty(key))
			return bitmap;
		// A cleared soft reference or a recycled bitmap counts as a miss.
		if (cache.containsKey(key))
		{
			try
			{
				// 代表有缓存
				SoftReference ref = (SoftReference) cache.get(key);
				Bitmap cached = (Bitmap) ref.get();
				if (cached != null && !cached.isRecycled())
				{
					// bitmap没有被回收
					return cached;
				}
			}
			catch (Throwable e)
			{
			}
		}

		// 没有缓存或bitmap已被回收, 这里直接返回null
		// 仍旧启动一个线程来进行重新加载
		new IconLoadTask(this, packageName, notification, key, callback).startThread();

		// A miss always returns null. Each miss starts its own task, even while one for the same
		// key is still running.
		return bitmap;
	}

	/**
	 * 清空缓存
	 */
	public void clear()
	{
		if (cache != null)
			cache.clear();
	}
}
