/*
 * A process-wide string map. ConcurrentHashMap rejects null keys and values, so a null put or get
 * throws, the exception is only logged, and get returns null.
 */
package com.zalvovik.ad.nativeads;

import com.bridera.lockercommon.log.LogUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class KeyValueCache {
	private static Map map = new ConcurrentHashMap();

	public static void put(String key, String value) {
		try {
			map.put(key, value);
		} catch (Exception e) {
			LogUtil.logException(e);
		}
	}

	public static String get(String key) {
		String val = null;
		try {
			val = (String) map.get(key);
		} catch (Exception e) {
			LogUtil.logException(e);
		}
		return val;
	}
}
