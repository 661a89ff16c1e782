package com.bridera.lockerexternal.coexist;

public class CachedCoexistList {

	private static String[] list;

	/**
	 * May return null; callers must supply their own fallback.
	 */
	public static String[] getList() {
		return list;
	}
}
