package com.bridera.lockersuit;

import com.bridera.lockercommon.app.AppEnvironment;
import com.bridera.lockercommon.config.ConfigManager;

/**
 * The lock screen's shared parts: its managers, the call-state listener, and the environment the
 * foreground service set up (none before it started).
 */
public class LockerSuitManager {
	private static final SettingsManager settingsManager = new SettingsManager();
	private static final ClearManager clearManager = new ClearManager();
	private static final ChargeManager chargeManager = new ChargeManager();
	private static final StatusManager statusManager = new StatusManager();
	private static CallStateListener callStateListener;

	public static SettingsManager getSettingsManager() {
		return settingsManager;
	}

	public static ClearManager getClearManager() {
		return clearManager;
	}

	public static ChargeManager getChargeManager() {
		return chargeManager;
	}

	public static StatusManager getStatusManager() {
		return statusManager;
	}

	public static synchronized CallStateListener getCallStateListener() {
		if (callStateListener == null) {
			callStateListener = new CallStateListener();
		}
		return callStateListener;
	}

	public static AppEnvironment getEnvironment() {
		return ConfigManager.getContextConfig();
	}
}
