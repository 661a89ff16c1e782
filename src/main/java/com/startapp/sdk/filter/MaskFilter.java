/*
 * Matches EventFlags whose set bits all lie within the mask; for example, mask 6 accepts flags 0,
 * 2, 4 and 6 but rejects 1.
 */
package com.startapp.sdk.filter;

import androidx.annotation.NonNull;

import com.startapp.sdk.adsbase.EventFlags;

final class MaskFilter extends Filter {
	
	private final int mask;
	
	public MaskFilter(int mask) {
		this.mask = mask;
	}
	
	@Override
	public final boolean matches(@NonNull Object candidate) {
		if (candidate instanceof EventFlags) {
			int value = ((EventFlags) candidate).getFlags();
			return (mask & value) == value;
		}
		return false;
	}
	
}
