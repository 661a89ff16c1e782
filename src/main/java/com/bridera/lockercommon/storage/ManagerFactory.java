/*
 * Keeps at most one BaseManager per class, built on first request by reflection through a public
 * constructor taking a Context, and cached in a shared static map.
 */
package com.bridera.lockercommon.storage;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ManagerFactory {
	
	private static Map instances;
	
	static {
		instances = new HashMap();
	}

	public static BaseManager getInstance(Context context, Class clz) {
		// Locking on the map makes the lookup and the creation one step, so two threads asking for
		// the same class get the same instance.
		synchronized (instances) {
			BaseManager instance = (BaseManager) clz.cast(instances.get(clz));
			if (instance == null) {
				try {
					instance = (BaseManager) clz.getConstructor(Context.class).newInstance(context);
					instances.put(clz, instance);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return instance;
		}
	}
}
