package com.bridera.lockercommon.config;

import android.content.Context;

import com.bridera.lockercommon.app.AppEnvironment;
import com.bridera.lockercommon.app.UserActionReporter;

/**
 * Sets the locker's common modules up in a process: the usage reporting (uploads only from the
 * background process) and the reporting channel of the locker.
 */
public class ConfigManager {
	public interface ConfigListener {
		void onConfigChanged();
	}

	private static AppEnvironment contextConfig;
	private static ConfigListener listener;

	public static void init(Context context, boolean isBackground) {
		UserActionReporter.init(context, isBackground);
	}

	public static void setContextConfig(AppEnvironment config) {
		contextConfig = config;
		UserActionReporter.registerChannel(config);
		if (listener != null) {
			listener.onConfigChanged();
		}
	}

	public static AppEnvironment getContextConfig() {
		return contextConfig;
	}

	public static void setConfigListener(ConfigListener configListener) {
		listener = configListener;
	}

	/** A usage report of the product's action with one value. */
	public static void report(int product, int action, String value) {
		UserActionReporter.report(product, action, new String[] { value }, null, null, false);
	}
}
