/*
 * A ListView whose bottom padding equals the navigation bar height, so the last rows can scroll
 * clear of the bar; every constructor applies this padding.
 */
package com.bridera.lockersuit.eventcenter.news.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.bridera.lockersuit.utils.ScreenUtils;

public class PullListView extends ListView {
	
	public PullListView(Context context) {
		super(context);
		applyNavigationBarPadding(context);
	}

	public PullListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyNavigationBarPadding(context);
	}

	public PullListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyNavigationBarPadding(context);
	}

	private void applyNavigationBarPadding(Context context) {
		int height = ScreenUtils.getNavigationBarHeight(context);
		// Clamps a negative height, such as -1, to 0 so the padding is never negative.
		if (height < 0) {
			height = 0;
		}
		// This replaces all four paddings, so any left, top or right padding set in XML becomes 0.
		setPadding(0, 0, 0, height);
	}
	
	@Override
	protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
		return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
	}
	
}
