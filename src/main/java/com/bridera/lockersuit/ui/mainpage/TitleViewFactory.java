package com.bridera.lockersuit.ui.mainpage;

import android.content.Context;

/**
 * Makes the lock screen's title (time, date or battery, weather); the second line shows only
 * when asked.
 */
public class TitleViewFactory {
	public static LockerTitleView createTitleView(Context context, boolean showDateLine) {
		LockerTitleView titleView = new LockerTitleView(context);
		titleView.setDBViewVisibility(showDateLine);
		if (showDateLine) {
			titleView.refresh();
		}
		return titleView;
	}
}
