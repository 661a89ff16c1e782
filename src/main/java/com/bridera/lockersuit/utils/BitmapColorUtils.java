/*
 * Finds a bitmap's most representative color once, at construction: it scales the bitmap to 120 by
 * 120, counts each exact pixel color, sorts the counts with ColorCount's ordering and takes the
 * first entry, stepping past a black-or-white first entry when a later colored one is frequent
 * enough. getDominantColor returns the stored result.
 */
package com.bridera.lockersuit.utils;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class BitmapColorUtils {
	private static final String TAG = BitmapColorUtils.class.getSimpleName();
	private final double minPixelRatio = 0.01D;
	private final float colorRatio = 0.15f;
	private final double ratioThreshold = 0.3D;
	private int dominantColor;
	private final Bitmap scaledBitmap;
	private Integer primaryColor = null;
	private Integer secondaryColor = null;
	private Integer tertiaryColor = null;

	/**
	 * With filter false no blended colors are made, so the count sees only colors already in the
	 * bitmap.
	 */
	public BitmapColorUtils(Bitmap bitmap) {
		this.scaledBitmap = Bitmap.createScaledBitmap(bitmap, 120,
				120, false);
		updateDominantColor();
	}

	private void updateDominantColor() {
		this.dominantColor = findDominantColor();
	}

	private int findDominantColor() {
		int i = this.scaledBitmap.getHeight();
		int j = this.scaledBitmap.getWidth();
		BitmapColorUtils$HashBag hashBag = new BitmapColorUtils$HashBag(this);
		for (int k = 0; k < j; k++) {
			for (int l = 0; l < i; l++) {
				hashBag.addPixel(Integer.valueOf(this.scaledBitmap
						.getPixel(k, l)));
			}

		}
		ArrayList colorCounts = new ArrayList();
		// One percent of the height, (int)(0.01 * 120) = 1, so every color seen at least once
		// passes.
		int minCount = (int) (0.01D * i);
		Iterator iterator = hashBag.colorIterator();
		Integer color;
		while (iterator.hasNext()) {
			color = (Integer) iterator.next();
			int count = hashBag.getCount(color);
			if (count >= minCount) {
				colorCounts
						.add(new ColorCount(this, color.intValue(), count));
			}
		}
		Collections.sort(colorCounts);
		iterator = colorCounts.iterator();
		if (!iterator.hasNext())
			return -16777216;
		else {
			ColorCount first = (ColorCount) iterator.next();
			// A later colored entry replaces it only if its count exceeds 0.3 of the first's, e.g.
			// 400 against 1000; one at 0.3 or less, say 250, ends the search keeping the first,
			// and black or white entries above the ratio are passed over.
			if (first.isBlackOrWhite()) {
				// Prefer the next color that is still frequent enough
				while (iterator.hasNext()) {
					ColorCount next = (ColorCount) iterator.next();
					if ((double) next.getCount()
							/ first.getCount() <= ratioThreshold) {
						break;
					}
					if (!next.isBlackOrWhite()) {
						first = next;
						break;
					}
				}
				return first.getColor();
			} else {
				return first.getColor();
			}
		}
	}

	public int getDominantColor() {
		return dominantColor;
	}

}
