package com.bridera.lockersuit.bg;

import android.content.Context;

import com.bridera.lockersuit.GlobalConfig;

/**
 * Marks this process as the locker's background process, where the cloud values live
 * (CloudCmdProvider answers from its own file here).
 */
public class BgEnvironment {
	public static void init(Context context) {
		if (GlobalConfig.getContext() == null) {
			GlobalConfig.setContext(context);
		}
		GlobalConfig.gIsBackgroundProcess = true;
	}
}
