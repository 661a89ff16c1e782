package com.bridera.lockersuit.eventcenter.views;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The icon and the name of one recently used app.
 */
class AppsRecentlyViewHolder {
	ImageView icon;
	TextView label;

	AppsRecentlyViewHolder(AppsRecentlyView view) {
	}
}
