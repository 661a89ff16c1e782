/*
 * Wraps a ListView child so the scroll-to-scale base can ask whether the list sits at its top. The
 * child is looked up once after inflation. isAtStart reports start only when the first visible row
 * is position 0 and its top is at or below the container's top edge.
 */
package com.solviren.kingmaster.baseui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.solviren.masterlib.ViewResourceIds;

/**
 * ListView包装类
 */
public class ScrollToScaleListViewWrapper extends ScrollToScaleBase {
    private ListView listView;

    public ScrollToScaleListViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        listView = (ListView) findViewById(ViewResourceIds.list_view);
        // Fails inflation early when the layout lacks the required list child, instead of letting
        // it go unnoticed.
        if (listView == null)
            throw new IllegalStateException("No ListView child found with id R.id.list_view");

    }

    @Override
    public boolean isAtStart(int delta) {
        // A non-positive delta always counts as at start, as does a missing list.
        if (listView != null && delta > 0) {
            final int firstChildPosition = listView.getFirstVisiblePosition();
            final View firstVisibleChild = listView.getChildAt(0);

            if (firstChildPosition > 0) {
                return false;
            } else if (firstVisibleChild != null) {
                final int top = firstVisibleChild.getTop();
                return top >= 0;
            }
            return true;
        }
        return true;
    }
}
