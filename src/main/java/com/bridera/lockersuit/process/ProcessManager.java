package com.bridera.lockersuit.process;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Debug;

import com.bridera.lockersuit.AppInfo;
import com.bridera.lockersuit.utils.PackageUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The apps running now that the locker's memory clean may stop: installed apps other than this
 * one and those in the clean white list; and stopping them.
 */
public class ProcessManager {
	private static ProcessManager instance;
	private final Context context;
	private final ActivityManager activityManager;

	private ProcessManager(Context context) {
		this.context = context.getApplicationContext();
		activityManager = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);
	}

	public static synchronized ProcessManager getInstance(Context context) {
		if (instance == null) {
			instance = new ProcessManager(context);
		}
		return instance;
	}

	/** One entry per app, with its label and icon, each picked. */
	public List<AppInfo> getRunningApps() {
		LinkedHashMap<String, AppInfo> apps = new LinkedHashMap<String, AppInfo>();
		List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
		if (processes == null) {
			return new ArrayList<AppInfo>();
		}
		PackageManager pm = context.getPackageManager();
		for (ActivityManager.RunningAppProcessInfo process : processes) {
			String[] packages = process.pkgList != null ? process.pkgList : new String[] { process.processName };
			for (String pkg : packages) {
				if (pkg == null || apps.containsKey(pkg) || pkg.equals(context.getPackageName())
						|| PackageUtils.isInWhiteList(pkg)) {
					continue;
				}
				AppInfo app = new AppInfo();
				app.packageName = pkg;
				app.selected = true;
				try {
					ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
					app.label = String.valueOf(pm.getApplicationLabel(info));
					app.icon = pm.getApplicationIcon(info);
				} catch (PackageManager.NameNotFoundException e) {
					continue;
				}
				apps.put(pkg, app);
			}
		}
		return new ArrayList<AppInfo>(apps.values());
	}

	/** The memory the apps' processes hold now, in megabytes. */
	public long getMemorySize(List<AppInfo> apps) {
		List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
		if (processes == null) {
			return 0L;
		}
		ArrayList<Integer> pids = new ArrayList<Integer>();
		for (ActivityManager.RunningAppProcessInfo process : processes) {
			for (AppInfo app : apps) {
				if (process.pkgList != null && java.util.Arrays.asList(process.pkgList).contains(app.packageName)) {
					pids.add(process.pid);
					break;
				}
			}
		}
		int[] pidArray = new int[pids.size()];
		for (int i = 0; i < pidArray.length; i++) {
			pidArray[i] = pids.get(i);
		}
		long kb = 0L;
		Debug.MemoryInfo[] infos = activityManager.getProcessMemoryInfo(pidArray);
		if (infos != null) {
			for (Debug.MemoryInfo info : infos) {
				kb += info.getTotalPss();
			}
		}
		return kb / 1024;
	}

	public void kill(String packageName) {
		activityManager.killBackgroundProcesses(packageName);
	}
}
