/*
 * Returns the cached coexist list, or the built-in default list when nothing is cached.
 */
package com.bridera.lockerexternal.coexist;

public class CoexistListProvider {
	public static String[] getCoexistList() {
		String[] list = CachedCoexistList.getList();
		return list != null ? list : DefaultCoexistList.getDefaultList();
	}
}
