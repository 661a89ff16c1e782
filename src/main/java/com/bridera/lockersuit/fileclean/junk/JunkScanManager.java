package com.bridera.lockersuit.fileclean.junk;

import android.os.Environment;

import com.bridera.lockercommon.thread.ThreadPoolManager;
import com.bridera.lockersuit.utils.PreferenceHelper;

import java.io.File;

/**
 * The nightly junk scan: adds up the apps' cache folders on shared storage (Android/data/{@literal
 * *}/cache) on a pool thread and keeps the total for the lock screen's clean card.
 */
public class JunkScanManager {
	private static JunkScanManager instance;

	public static synchronized JunkScanManager getInstance() {
		if (instance == null) {
			instance = new JunkScanManager();
		}
		return instance;
	}

	public void startScan() {
		ThreadPoolManager.getInstance().addTask(new Runnable() {
			@Override
			public void run() {
				PreferenceHelper.setJunkSize(scan(Environment.getExternalStorageDirectory()));
			}
		}, "JunkScanManager_scan");
	}

	static long scan(File storageRoot) {
		long total = 0;
		File[] apps = new File(storageRoot, "Android/data").listFiles();
		if (apps != null) {
			for (File app : apps) {
				total += size(new File(app, "cache"));
			}
		}
		return total;
	}

	private static long size(File file) {
		if (file.isFile()) {
			return file.length();
		}
		long total = 0;
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				total += size(child);
			}
		}
		return total;
	}
}
