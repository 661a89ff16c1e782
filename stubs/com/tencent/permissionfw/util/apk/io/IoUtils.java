// Stand-in for a part of the permission framework's apk reader (Tencent; no registry serves it) that the first commit lacks, written from its callers.
package com.tencent.permissionfw.util.apk.io;

import java.io.Closeable;
import java.io.IOException;

public class IoUtils {

	/** Closes c, ignoring null and any error. */
	public static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
			}
		}
	}
}
