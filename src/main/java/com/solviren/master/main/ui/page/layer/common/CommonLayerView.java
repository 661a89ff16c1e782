/*
 * Container that lays its children out top to bottom in child order at their measured sizes,
 * instead of layering them as FrameLayout does. childOverlapping starts false and
 * setChildViewOverlapping keeps it false, so onLayout takes the stacked path.
 */
package com.solviren.master.main.ui.page.layer.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.solviren.common.utils.pm.AppContext;
import com.kingstudio.purify.R;

public class CommonLayerView extends FrameLayout {
    private int titleBarHeight = (int) AppContext.getResources().getDimension(R.dimen.title_bar_height);

    private boolean childOverlapping;

    public CommonLayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CommonLayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 设置子视图是否重叠layout；当前总是恢复为相互堆叠排列
     */
    public void setChildViewOverlapping(boolean childOverlapping) {
        this.childOverlapping = false;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (childOverlapping) {
            layoutOverlapping(changed, l, t, r, b);
        } else {
            layoutStacked(changed, l, t, r, b);
        }
    }

    /**
     * Each child is placed at the same top-left corner at its measured size, so later children
     * draw over earlier ones.
     */
    private void layoutOverlapping(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();

        for (int i = 0; i < childCount; ++i) {
            View child = getChildAt(i);

            child.layout(l, t, l + child.getMeasuredWidth(), t + child.getMeasuredHeight());
        }
    }

    /**
     * Each child's top is the sum of the heights of the children before it. For example, heights
     * of 48 and 200 give tops of 0 and 48. Nothing is checked against b.
     */
    private void layoutStacked(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int top = 0;

        for (int i = 0; i < childCount; ++i) {
            View child = getChildAt(i);

            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();

            // Coordinates are relative to this view, so every child starts at x 0 and keeps its
            // measured width; the l, t, r and b arguments are not used.
            child.layout(0, top, width, top + height);

            top += height;
        }
    }

}
