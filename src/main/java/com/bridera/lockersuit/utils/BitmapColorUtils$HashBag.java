/*
 * Counting map from a key, here a pixel color, to how many times addPixel saw it; getCount gives 0
 * for keys never added.
 */
package com.bridera.lockersuit.utils;

import java.util.HashMap;
import java.util.Iterator;

class BitmapColorUtils$HashBag extends HashMap<Object, Integer> {
	final BitmapColorUtils owner;

	public BitmapColorUtils$HashBag(BitmapColorUtils utils) {
		owner = utils;
	}

	public int getCount(Object key) {
		if (get(key) == null)
			return 0;
		return ((Integer) get(key)).intValue();
	}

	public void addPixel(Object key) {
		if (get(key) == null) {
			put(key, Integer.valueOf(1));
			return;
		}
		put(key,
				Integer.valueOf(1 + ((Integer) get(key)).intValue()));
	}

	public Iterator colorIterator() {
		return keySet().iterator();
	}
}
