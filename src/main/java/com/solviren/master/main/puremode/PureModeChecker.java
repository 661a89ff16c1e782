/*
 * Periodically gathers one status record per feature setting and uploads them through
 * ReportSender, at most about every four hours. runPeriodicCheck decides from a stored last-upload
 * time whether a report is due, and buildItems queries each feature and picks one of two numeric
 * ids per check. createItem stamps each id with the current time in seconds. The stored time
 * advances only after a successful upload.
 */
package com.solviren.master.main.puremode;

import QQPIM.SUI;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

import com.solviren.common.app.KApplication;
import com.solviren.common.framework.app.AppContextHolder;
import com.solviren.kingmaster.toolbox.access.notify.binder.NotifyServiceUtils;
import com.solviren.kingmaster.toolbox.accessibility.config.AccessSettings;
import com.solviren.kingmaster.toolbox.accessibility.control.AccessibilityController;
import com.solviren.kingmaster.toolbox.accessibility.extras.KmAccessTestDeviceAdmin;
import com.solviren.kingmaster.toolbox.notifyclean.client.NotifyCleanClient;
import com.solviren.master.config.PackageFlags;
import com.solviren.master.funcservice.mgr.FuncServiceLocator;
import com.solviren.masterlib.engine.config.EngineConfig;
import com.solviren.masterlib.notifyclean.manager.NotifyCleanManager;
import com.solviren.masterlib.settings.SettingsStore;
import com.solviren.masterlib.shark.report.ReportSender;
import com.solviren.servicebus.AdBlockService;
import com.solviren.servicebus.ServiceLocator;

import java.util.ArrayList;

public class PureModeChecker {

	/**
	 * Call repeatedly, for example from a timer. Each call reads and may update the last-upload
	 * time in SettingsStore.
	 */
	public static void runPeriodicCheck() {
		long now = System.currentTimeMillis();
		boolean backup = false;
		long lastBackup = SettingsStore.getInstance().getLastBackupTime();
		// On first run the stored time is 0, so it is seeded four hours back. Then lastBackup +
		// 14400000 equals now and the first check is due at once.
		if (lastBackup == 0) {
			// four hours
			lastBackup = now - 14400000L;
			SettingsStore.getInstance().setLastBackupTime(lastBackup);
		}
		// Due when four hours have passed, or when the stored time is four hours or more in the
		// future (clock moved back). For example, now=10h and stored=15h makes 10h <= 11h true.
		if (lastBackup + 14400000L <= now) {
			backup = true;
		}
		else if (now <= lastBackup - 14400000L) {
			backup = true;
		}
		if (backup) {
			// Both halves of the inner OR need access 15 to be disabled, so isMainPackage cancels
			// out. The whole test reduces to "access 15 enabled, or pure mode running".
			if (!((PackageFlags.isMainPackage && !AccessSettings.isAccess15Enabled(KApplication.getContext()))
					|| (!PackageFlags.isMainPackage && !AccessSettings.isAccess15Enabled(KApplication.getContext())))
					|| FuncServiceLocator.getPureModeService().isPureModeRunning()) {
				// If the upload fails the time is not updated, so the next call tries again.
				if (ReportSender.getInstance().uploadRecords(buildItems())) {
					SettingsStore.getInstance().setLastBackupTime(now);
				}
			}
		}
	}

	/**
	 * Each block adds at most one id, usually choosing between an enabled and a disabled variant.
	 * Blocks that call other services catch Throwable, so one failing query only drops or defaults
	 * its own item.
	 */
	private static ArrayList buildItems() {
		ArrayList<SUI> list = new ArrayList<SUI>();

		if (EngineConfig.isMonitorEnabled()) {
			list.add(createItem(180139));
		}
		else {
			list.add(createItem(180140));
		}

		boolean hasPkg = false;
		boolean isEnabled = false;
		// If either call throws, both flags keep whatever they held when it threw, and the
		// combined check falls to 180141 unless both came back true.
		try {
            hasPkg = NotifyCleanClient.getInstance().hasPendingRecords();
            isEnabled = FuncServiceLocator.getProcWallService().isActive();
		} catch (Throwable e) {
		}
		if (hasPkg && isEnabled) {
			list.add(createItem(180117));
		}
		else {
			list.add(createItem(180141));
		}

		if (PackageFlags.isMainPackage) {
			try {
				AdBlockService blockService = (AdBlockService) ServiceLocator.getService("adblock", AdBlockService.class);
				if (blockService != null && blockService.isEnabled()) {
					list.add(createItem(180209));
				}
			}
			catch (Throwable e) {}
		}

		if (NotifyCleanManager.getInstance().isEnabled()) {
			list.add(createItem(180246));
		}
		else {
			list.add(createItem(180247));
		}

		// The second id is sent only when the notify center is off but hasPkg is true; otherwise
		// this check adds nothing.
		if (SettingsStore.getInstance().isNotifyCenterEnabled()) {
			list.add(createItem(180281));
		}
		else if (hasPkg) {
			list.add(createItem(180282));
		}

		if (NotifyCleanManager.getInstance().isAlertEnabled()) {
			list.add(createItem(180409));
		}
		else {
			list.add(createItem(180410));
		}
		// The pending flag is cleared as soon as it is added to the list, before the upload result
		// is known, so it is reported at most once.
		if (NotifyCleanManager.getInstance().isAlertPending()) {
			list.add(createItem(180411));
			NotifyCleanManager.getInstance().setAlertPending(false);
		}

		if (AccessSettings.isAccess21Enabled(AppContextHolder.getContext())){
			list.add(createItem(382198));
		} else {
			list.add(createItem(382197));
		}

		try {
			if (AccessibilityController.getInstance().isAccessRunning()) {
				if (PackageFlags.isMainPackage) {
					list.add(createItem(180355));
				}
				else {
					list.add(createItem(382026));
				}
			}
			else {
				if (PackageFlags.isMainPackage) {
					list.add(createItem(180327));
				}
				else {
					list.add(createItem(382041));
				}
			}
		}
		catch (Throwable e) {}
		try {
			// Unlike the other checks, a disabled listener adds no item.
			if (NotifyServiceUtils.isListenerEnabled()) {
				if (PackageFlags.isMainPackage) {
					list.add(createItem(180313));
				}
				else {
					list.add(createItem(382048));
				}
			}
			if (NotifyServiceUtils.isNotificationServiceReady()) {
				if (PackageFlags.isMainPackage) {
					list.add(createItem(180316));
				}
				else {
					list.add(createItem(382051));
				}
			}
			else {
				if (PackageFlags.isMainPackage) {
					list.add(createItem(180317));
				}
				else {
					list.add(createItem(382052));
				}
			}
		}
		catch (Throwable e) {}
		// Any exception here, such as a null DevicePolicyManager, skips the device-admin item
		// entirely.
		if (PackageFlags.isMainPackage) {
			try {
				DevicePolicyManager manager = (DevicePolicyManager)KApplication.getContext().getSystemService(Context.DEVICE_POLICY_SERVICE);
				if (manager.isAdminActive(new ComponentName(KApplication.getContext(), KmAccessTestDeviceAdmin.class))) {
					if (PackageFlags.isMainPackage) {
						list.add(createItem(180343));
					}
					else {
						list.add(createItem(382014));
					}
				}
				else {
					if (PackageFlags.isMainPackage) {
						list.add(createItem(180328));
					}
					else {
						list.add(createItem(382042));
					}
				}
			}
			catch (Throwable e) {}
		}
		if (PackageFlags.isMainPackage) {
			list.add(createItem(180329));
		}
		else {
			list.add(createItem(382043));
		}
		return list;
	}

	/**
	 * desc is always "1". time is whole seconds since the epoch, cast to int; for example
	 * 1700000000123 ms becomes 1700000000.
	 */
	private static SUI createItem(int id) {
		SUI sui = new SUI();
		sui.id = id;
		sui.desc = "1";
		sui.time = (int) (System.currentTimeMillis() / 1000l);
		return sui;
	}
}
