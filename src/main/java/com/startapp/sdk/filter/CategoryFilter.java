/*
 * Matches only InfoEvent candidates whose category is in a fixed list; FilterFactory builds one
 * from type 2 only when at least one category name resolves.
 */
package com.startapp.sdk.filter;

import androidx.annotation.NonNull;

import com.startapp.sdk.adsbase.infoevents.InfoEvent;
import com.startapp.sdk.adsbase.infoevents.InfoEventCategory;

import java.util.List;

final class CategoryFilter extends Filter {
	
	@NonNull
	private final List<InfoEventCategory> categories;
	
	public CategoryFilter(@NonNull List<InfoEventCategory> categories) {
		this.categories = categories;
	}
	
	@Override
	public final boolean matches(@NonNull Object candidate) {
		return candidate instanceof InfoEvent &&
				categories.contains(((InfoEvent) candidate).getCategory());
	}
	
}
