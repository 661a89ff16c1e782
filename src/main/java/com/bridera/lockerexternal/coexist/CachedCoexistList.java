package com.bridera.lockerexternal.coexist;

public class CachedCoexistList {

	private static String[] list;

	/**
	 * May return null; callers must supply their own fallback.
	 */
	public static String[] getList() {
		return list;
	}

	/**
	 * Takes the list that CoexistFileStore keeps ("pkg1,pkg2;version": every field but the last ';'
	 * one, split at ',' or ';'); null while none is stored.
	 */
	public static void reload() {
		String stored = CoexistFileStore.readCoexistList();
		int end = stored == null ? -1 : stored.lastIndexOf(';');
		list = end > 0 ? stored.substring(0, end).split("[,;]") : null;
	}
}
