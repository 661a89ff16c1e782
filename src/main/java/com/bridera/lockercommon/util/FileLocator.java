package com.bridera.lockercommon.util;

import android.content.Context;

import java.io.File;

/**
 * Where the locker keeps a cloud config file: the app's files directory, where the config update
 * downloads it, or a sub directory of it.
 */
public class FileLocator {

	/** Returns null without a context or name. */
	public static String locate(Context context, String fileName, String subDir) {
		if (context == null || fileName == null) {
			return null;
		}
		File dir = context.getFilesDir();
		if (subDir != null) {
			dir = new File(dir, subDir);
		}
		return new File(dir, fileName).getAbsolutePath();
	}
}
