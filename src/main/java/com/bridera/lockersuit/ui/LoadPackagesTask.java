package com.bridera.lockersuit.ui;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Off the main thread: the installed apps other than system apps and the locker's own app, turned
 * into the clean white list's rows.
 */
class LoadPackagesTask implements Runnable {
	final ClearWhiteListActivity activity;

	LoadPackagesTask(ClearWhiteListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		List<PackageInfo> apps = new ArrayList<PackageInfo>();
		for (PackageInfo info : activity.getPackageManager().getInstalledPackages(0)) {
			if (info.applicationInfo != null && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0
					&& !info.packageName.equals(activity.getPackageName())) {
				apps.add(info);
			}
		}
		activity.packages = apps;
		activity.updateList(activity.buildAppList());
	}
}
