/*
 * Initializes the SDK from an application context. It reads optional string resources (CHANNEL_ID,
 * DEBUGGABLE, AD_SDK_LC, SDK_VERSION, BuildNo), using built-in defaults where they are missing,
 * starts user-action reporting, and registers an AppEnvironment built from these values. init must
 * run before any code that relies on UtilTools.fallbackContext or on the registered channel.
 * channelId and debuggable are shared static state; debuggable becomes true only when the
 * third-party ad SDK initializes without throwing.
 */
package com.zalvovik.ad;

import android.content.Context;
import android.content.Intent;

import com.zalvovik.ad.util.AssetReader;
import com.zalvovik.ad.util.UtilTools;
import com.bridera.lockercommon.app.AppEnvironment;
import com.bridera.lockercommon.app.ReportManager;
import com.bridera.lockercommon.app.UserActionReporter;
import com.bridera.lockercommon.util.LockerLog;

/**
 * Sdk的入口类, 初始化Sdk对象
 */
public class AdSdk {

	/**
	 * Default channel, used when neither init(Context, String) nor a CHANNEL_ID resource supplies
	 * one.
	 */
	public static String channelId = "1000001";

	//第三方广告SDK初始化成功后置为true
	public static boolean debuggable = false;

	/**
	 * Sdk的初始化方法, 第三方调用该方法当作SDK的入口。最后一个参数为true时会初始化第三方广告SDK。
	 */
	public static void init(Context application, boolean fromLocker) {
		// getIdentifier returns 0 when the resource does not exist, which leaves the current
		// channelId unchanged.
		int baseId = application.getResources().getIdentifier("CHANNEL_ID", "string", application.getPackageName());
		if (baseId != 0) {
			channelId = application.getResources().getString(baseId);
		}

		UserActionReporter.init(application, true);
		ReportManager.reportUsage(true);


		// The fromLocker argument reaches initInternal and only decides whether the
		// third-party ad SDK is initialized.
		initInternal(application, fromLocker);
	}

	/**
	 * The locker's entry: its channel, then the whole init, the third-party ad SDK's included. A
	 * CHANNEL_ID resource still wins, as in init(Context, boolean).
	 */
	public static void init(Context application, String channel) {
		channelId = channel;
		init(application, true);
	}

	/**
	 * 内部初始化：保存Context、设置环境配置，并按需初始化第三方广告SDK。
	 */
	private static void initInternal(Context application, boolean fromLocker) {
		// 保存一份Context在UtilTools里
		UtilTools.fallbackContext = application;

		// 从app中获取deubggable标识
		int debuggableId = application.getResources().getIdentifier("DEBUGGABLE", "string", application.getPackageName());
		// Debug defaults to true when the resource is absent; when it is present, only the exact
		// value "1" turns it on.
		boolean appDebug = true;
		if (debuggableId != 0) {
			String appDebugStr = application.getResources().getString(debuggableId);
			if (appDebugStr != null) {
				appDebug = appDebugStr.equals("1");
			}
		}

		// 设置配置开始
		String sdkLc = getSdkLc(application);
		String sdkVersion = getSdkVersion(application);
		// parseVersion splits, for example, "1.3.0" into {1, 3, 0}, which fill the major, minor
		// and patch arguments below.
		int[] versionParts = parseVersion(sdkVersion);
		int buildNo = getBuildNo(application);
		AppEnvironment appEnvironment = new AppEnvironment(application, appDebug, 66, channelId, sdkLc, sdkVersion, versionParts[0], versionParts[1], versionParts[2], buildNo);
		LockerLog.debug("AdApplication", appEnvironment.toString());
		LockerLog.info("AdApplication", "sdkLc : " + sdkLc + " , CON_CHANNEL : "
				           + channelId + " , sdkVersion : " + sdkVersion + " , buildNo : " + buildNo);

		// 设置渠道信息等
		UserActionReporter.registerChannel(appEnvironment);

		//调用他人的sdk初始化,需要初始化他人的sdk
		if(fromLocker) {
			try {
				//初始化duapps广告SDK
				com.duapps.ad.base.a_2.a(application, AssetReader.readBaiduIdJson(application));
				// Reached only if the third-party init call returns normally; any exception is
				// swallowed and leaves the flag unchanged.
				debuggable = true;
			}catch (Exception e) {
			}
		}
	}

	/**
	 * 获取sdk的标识码
	 */
	public static String getSdkLc(Context context) {
		int baseId = context.getResources().getIdentifier("AD_SDK_LC", "string", context.getPackageName());
		String sdkLc = null;
		if (baseId != 0) {
			sdkLc = context.getResources().getString(baseId);
		} else {
			sdkLc = "9999999999";
		}
		return sdkLc;
	}

	/**
	 * 将intent转发给duapps广告SDK处理。
	 */
	public static void forwardIntent(Context context, Intent intent) {
		com.duapps.ad.base.a_2.a(context, intent);
	}

	public static String getSdkVersion(Context context) {
		int baseId = context.getResources().getIdentifier("SDK_VERSION", "string", context.getPackageName());
		String stringVersion = null;
		if (baseId != 0) {
			stringVersion = context.getResources().getString(baseId);
		} else {
			stringVersion = "1.3.0";
		}
		return stringVersion;
	}

	private static int[] parseVersion(String stringVersion) {
		// The defaults stay unless the string has exactly three dot-separated parts, so "2.1"
		// keeps {1, 3, 0}; a part such as "x" in "1.x.0" makes parseInt throw
		// NumberFormatException.
		int[] version = {1, 3, 0};
		if (stringVersion != null && !stringVersion.isEmpty()) {
			String[] array = stringVersion.split("\\.");
			if (array.length == 3) {
				version[0] = Integer.parseInt(array[0]);
				version[1] = Integer.parseInt(array[1]);
				version[2] = Integer.parseInt(array[2]);
			}
		}
		return version;
	}

	public static int getBuildNo(Context context) {
		int baseId = context.getResources().getIdentifier("BuildNo", "string", context.getPackageName());
		int buildNo = -1;
		if (baseId != 0) {
			String buildNoStr = context.getResources().getString(baseId);
			// The resource must hold a plain integer, or parseInt throws NumberFormatException;
			// without the resource the build number is 300.
			buildNo = Integer.parseInt(buildNoStr);
		} else {
			buildNo = 300;
		}
		return buildNo;
	}
}
