/*
 * Keeps cloud-delivered settings as strings, booleans and longs in a preference file named
 * "CloudCmdProvider", reached through one lazily created instance. When
 * GlobalConfig.gIsBackgroundProcess is true, reads and writes go straight to that file. Otherwise
 * they are sent through ForegroundServiceProxy.callRemote: the key and value go in an input Bundle
 * under BUNDLE_KEY/BUNDLE_VALUE/BUNDLE_DEFAULT, and the answer is read back from an output Bundle.
 * The typed getters build on getCloudValue, parse its string and fall back to the caller's default
 * when it is null or empty.
 */
package com.bridera.lockersuit.bg;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.bridera.lockersuit.GlobalConfig;
import com.bridera.lockersuit.fg.ForegroundServiceProxy;
import com.bridera.lockercommon.storage.PreferenceStorage;

public class CloudCmdProvider extends PreferenceStorage {
	private static final String LOG_TAG = CloudCmdProvider.class
			.getSimpleName();

	/**
	 * Cloud keys stored as strings: CLOUD_NEWS_SWITCH holds "1" or "0", and CLOUD_BING_NEWS_KEY
	 * holds the news source passed with the switch.
	 */
	public static final String CLOUD_BING_NEWS_KEY = "CLOUD_BING_NEWS_KEY";
	public static final String CLOUD_NEWS_SWITCH = "CLOUD_NEWS_SWITCH";

	public static final String HAS_RECEIVE_NEWS_FROM_CLOUD = "IF_RECEIVE_NEWS_FROM_CLOUD";

	public static final String DEFAULT_NIGHT_CLEAN = "default_night_clean";
	public static final String DEFAULT_ALL_TIME = "default_all_time";

	public static final String DEFAULT_WEATHER_SHORTCUT = "default_weather_shortcut";
	public static final String DEFAULT_NEWS_SHORTCUT = "default_news_shortcut";

	public static final String RESET_ALL_TIME_GUIDE = "reset_all_time_guide";

	public static final String CHANGE_ALL_TIME_SETTING = "change_all_time_setting";

	/**
	 * BUNDLE_KEY carries the requested key in the input Bundle and is also the slot where the
	 * answer is read back from the output Bundle.
	 */
	public static final String BUNDLE_KEY = "BUNDLE_KEY";
	public static final String BUNDLE_VALUE = "bundle_value";

	public static final String BUNDLE_DEFAULT = "default_value";

	private static CloudCmdProvider mInstance;

	public CloudCmdProvider(Context context) {
		super(context);
	}

	/**
	 * The instance is built with GlobalConfig.getContext(), so that context must be set before the
	 * first call; LockerBGService.onCreate sets it when it is still null.
	 */
	public static CloudCmdProvider getInstance() {
		synchronized (CloudCmdProvider.class) {
			if (mInstance == null) {
				synchronized (CloudCmdProvider.class) {
					mInstance = new CloudCmdProvider(
							GlobalConfig.getContext());
				}
			}
			return mInstance;
		}
	}

	@Override
	public String getFileName() {
		return "CloudCmdProvider";
	}

	/**
	 * Always writes to this process's preference file, whichever process calls it, unlike
	 * putCloudBoolean and putCloudLong.
	 */
	public static void putCloudValue(String key, String value) {
		CloudCmdProvider.getInstance().putString(key, value);
	}

	public static String getCloudValue(String key) {
		if (GlobalConfig.gIsBackgroundProcess) {
			return CloudCmdProvider.getInstance().getString(key, null);
		} else {
			return CloudCmdProvider.getBgValue(key);
		}
	}

	/**
	 * Asks the other process with request code 9004. If the call throws RemoteException or no
	 * reply is put under BUNDLE_KEY, the result is null, so the typed getters fall back to their
	 * defaults.
	 */
	private static String getBgValue(String key) {
		ForegroundServiceProxy proxy = ForegroundServiceProxy.getInstance();
		Bundle inData = new Bundle();
		Bundle outData = new Bundle();
		inData.putString(BUNDLE_KEY, key);
		try {
			proxy.callRemote(9004,
					inData, outData, null);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return outData.getString(BUNDLE_KEY, null);
	}


	/**
	 * Only null or "" falls back to defaultValue; a stored string that is not a number makes
	 * Long.parseLong throw NumberFormatException to the caller.
	 */
	public static long getCloudLong(String key ,long defaultValue) {
		String cloudValue = getCloudValue(key);
		if (!TextUtils.isEmpty(cloudValue)) {
			return Long.parseLong(cloudValue);
		}
		return defaultValue;
	}

	public static int getCloudInt(String key,int defaultValue) {
		String cloudValue = getCloudValue(key);
		if (!TextUtils.isEmpty(cloudValue)) {
			return Integer.parseInt(cloudValue);
		}
		return defaultValue;
	}

	public static String getCloudString(String key, String defaultValue) {
		String cloudValue = getCloudValue(key);
		if (!TextUtils.isEmpty(cloudValue)) {
			return cloudValue;
		}
		return defaultValue;
	}

	/**
	 * Same split as getCloudValue, but it uses request code 9003 and reads a real boolean rather
	 * than a parsed string.
	 */
	public static boolean getCloudBoolean(String key, boolean defaultValue) {
		boolean result;
		if (GlobalConfig.gIsBackgroundProcess) {
			result = CloudCmdProvider.getInstance().getBoolean(key,
					defaultValue);
		} else {

			ForegroundServiceProxy proxy = ForegroundServiceProxy
					.getInstance();
			Bundle inData = new Bundle();
			Bundle outData = new Bundle();
			inData.putString(BUNDLE_KEY, key);
			// The default is sent along so the other side can answer with it when the key is
			// unset.
			inData.putBoolean(BUNDLE_DEFAULT, defaultValue);
			try {
				proxy.callRemote(
						9003,
						inData, outData, null);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			// If the remote call failed and left outData empty, the caller's default is returned.
			result = outData.getBoolean(BUNDLE_KEY, defaultValue);
		}
		return result;
	}

	/**
	 * Outside the background process, the write is forwarded with request code 9005. A
	 * RemoteException is only printed, so the value is then not stored and the caller is not told.
	 */
	public static void putCloudBoolean(String key, boolean value) {
		if (GlobalConfig.gIsBackgroundProcess) {
			CloudCmdProvider.getInstance().putBoolean(key, value);
		} else {
			ForegroundServiceProxy proxy = ForegroundServiceProxy
					.getInstance();
			Bundle inData = new Bundle();
			Bundle outData = new Bundle();
			inData.putString(BUNDLE_KEY, key);
			inData.putBoolean(BUNDLE_VALUE, value);
			try {
				proxy.callRemote(
						9005,
						inData, outData, null);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Same pattern as putCloudBoolean, with request code 9006 and a long value under BUNDLE_VALUE.
	 */
	public static void putCloudLong(String key, long value) {
		if (GlobalConfig.gIsBackgroundProcess) {
			CloudCmdProvider.getInstance().putLong(key, value);
		} else {
			ForegroundServiceProxy proxy = ForegroundServiceProxy
					.getInstance();
			Bundle inData = new Bundle();
			Bundle outData = new Bundle();
			inData.putString(BUNDLE_KEY, key);
			inData.putLong(BUNDLE_VALUE, value);
			try {
				proxy.callRemote(
						9006,
						inData, outData, null);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

}
