package com.solviren.masterlib.helper;

import android.graphics.Bitmap;

/**
 * 异步加载图标的回调接口
 */
public interface IconLoadCallback
{
	/**
	 * 图标异步加载完毕的回调接口
	 * 
	 * @param bitmap - 加载完毕的bitmap
	 * @param key - 是连接通知和bitmap的重要关键字
	 */
	public void onIconLoaded(Bitmap bitmap, String key);
}
