/*
 * Extends ListView to pad its bottom edge by the navigation bar height, so the last rows can
 * scroll clear of the bar. All three constructors apply this padding.
 */
package com.bridera.lockersuit.eventcenter.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.bridera.lockersuit.utils.ScreenUtil;

public class PullListView extends ListView {

    public PullListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyNavBarPadding(context);
    }

    public PullListView(Context context,
            AttributeSet attrs) {
        super(context, attrs);
        applyNavBarPadding(context);
    }

    public PullListView(Context context) {
        super(context);
        applyNavBarPadding(context);
    }

    private void applyNavBarPadding(Context context) {
        // A negative height is clamped to zero. Left, top and right padding are set to 0 after the
        // superclass constructor has run, which replaces any padding given in XML.
        int bottomPadding = ScreenUtil.getNavigationBarHeight(context);
        if(bottomPadding < 0) {
            bottomPadding = 0;
        }
        setPadding(0, 0, 0, bottomPadding);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX,
            int scrollY, int scrollRangeX, int scrollRangeY,
            int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX,
                maxOverScrollY, isTouchEvent);
    }
}
