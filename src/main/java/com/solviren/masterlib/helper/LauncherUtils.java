/*
 * Brings the user to a home screen from the application context. It either sends the generic HOME
 * intent or starts a listed launcher package directly through its launch intent.
 */
package com.solviren.masterlib.helper;

import android.content.Intent;
import android.text.TextUtils;

import com.solviren.common.app.KApplication;
import com.solviren.common.utils.pm.Logger;
import com.solviren.common.utils.pm.SafePackageManager;
import com.solviren.kingmaster.toolbox.processwall.ProcessWallUtils;

import java.util.List;

public class LauncherUtils
{
	/**
	 * When a default launcher is reported, the generic HOME intent is used. Otherwise the first
	 * listed launcher is started directly. If none is listed, or it cannot be started, it falls
	 * back to HOME.
	 */
	public static void startLauncher()
	{
		boolean useHome = true;
		// With a non-empty default launcher the block below is skipped, useHome stays true, and
		// the HOME intent is sent.
		String launcherApp = ProcessWallUtils.getDefaultLauncher(KApplication.getAppContext());
		Logger.log("km_utils_LauncherUtil", "launcherApp = " + launcherApp);

		if (TextUtils.isEmpty(launcherApp))
		{
			List<String> launcherApps = ProcessWallUtils.getLauncherApps(KApplication.getAppContext());
			if (launcherApps != null && !launcherApps.isEmpty())
			{
				Logger.log("km_utils_LauncherUtil", "launcherApps.size() = " + launcherApps.size());
				// Only the first listed launcher is tried, in whatever order the list comes back.
				launcherApp = launcherApps.get(0);
			}

			Logger.log("km_utils_LauncherUtil", "launcherApp = " + launcherApp);
			if (!TextUtils.isEmpty(launcherApp))
			{
				// useHome stays true when runApp fails, so a failed direct start still ends in the
				// HOME intent.
				useHome = !runApp(launcherApp);
			}
		}

		if (useHome)
		{
			try
			{
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_HOME);
				// NEW_TASK is required because the activity is started from the application
				// context, not from an activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				KApplication.getAppContext().startActivity(intent);
			}
			catch (Throwable t)
			{
			}
		}
	}

	private static boolean runApp(String packageName)
	{
		boolean result = false;
		if (!TextUtils.isEmpty(packageName))
		{
			try
			{
				// If no launch intent comes back, addFlags on null throws and the catch reports
				// false. CLEAR_TOP closes activities above the launcher's entry activity if it is
				// already running.
				Intent intent = SafePackageManager.getInstance().getLaunchIntentForPackage(packageName);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				KApplication.getAppContext().startActivity(intent);
				Logger.log("km_utils_LauncherUtil", "RunApp sucess");
				result = true;
			}
			catch (Throwable t)
			{
			}
		}
		return result;
	}
}
