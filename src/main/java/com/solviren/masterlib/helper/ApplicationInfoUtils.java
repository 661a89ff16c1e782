/*
 * Tells whether an app is a plain user app: a null info, or one flagged as a system app or as an
 * updated system app, gives false.
 */
package com.solviren.masterlib.helper;

import android.content.pm.ApplicationInfo;

public class ApplicationInfoUtils
{
	/**
	 * 判断是否是非系统应用(更新过的系统应用也不算)
	 * 
	 * @param info
	 * @return
	 */
	public static boolean isNonSystemApp(ApplicationInfo info)
	{
		return info != null && (info.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0 && (info.flags & ApplicationInfo.FLAG_SYSTEM) == 0;
	}
}
