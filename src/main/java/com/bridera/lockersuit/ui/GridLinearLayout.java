/*
 * Lays out small item views as a vertical stack of horizontal rows, each row holding at most
 * columnNumber items. addItem fills the last row and opens a new row once it is full. prependItem
 * inserts at the front of the first row, dropping that row's trailing items to stay within the
 * limit, and plays a scale-in animation. Rows after the first can be collapsed or restored as a
 * group.
 */
package com.bridera.lockersuit.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import com.bridera.lockersuit.utils.DisplayUtils;

public class GridLinearLayout extends LinearLayout {
    /**
     * Maximum items per row: 5 by default, and 5 again whenever a value below 1 is set.
     */
    private int columnNumber = 5;
    /**
     * Built once on the first add and then set on every item view, so all items share one 28dp
     * square size with 5dp margins.
     */
    private LinearLayout.LayoutParams layoutParams;
    private ScaleAnimation scaleAnimation;

    public GridLinearLayout(Context context) {
        this(context, null);
    }

    public GridLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        // Grows from zero to full size around the view's centre over 100 ms; the one instance is
        // reused for every prepended item.
        scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(100);
    }

    /**
     * Values below 1 fall back to 5. Rows already built keep their item counts; only later adds
     * use the new limit, and a prepend trims the first row to it.
     */
    public void setColumnNumber(int columnNumber) {
        if (columnNumber < 1) {
            columnNumber = 5;
        }
        this.columnNumber = columnNumber;
    }

    public int getColumnNumber() {
        return columnNumber;
    }

    public void addItem(View view) {
        ensureLayoutParams();
        view.setLayoutParams(layoutParams);
        int childCount = getChildCount();
        if (childCount <= 0) {
            addRow(view);
            return;
        }

        // Rows are the only direct children, so this cast holds; with 5 columns, a last row
        // already holding 5 items sends the new item to a fresh row.
        LinearLayout lastRow = (LinearLayout) getChildAt(childCount - 1);
        if (lastRow.getChildCount() >= columnNumber) {
            addRow(view);
        } else {
            lastRow.addView(view);
        }
    }

    public void prependItem(View view) {
        ensureLayoutParams();
        view.setLayoutParams(layoutParams);
        int childCount = getChildCount();
        if (childCount <= 0) {
            addRow(view);
        } else {
            LinearLayout firstRow = (LinearLayout) getChildAt(0);
            // a full first row drops its last items to make room
            while (firstRow.getChildCount() >= columnNumber) {
                // Removed views are not re-added to any row, so with 5 columns a prepend onto a
                // full first row discards its fifth item.
                firstRow.removeViewAt(firstRow.getChildCount() - 1);
            }
            firstRow.addView(view, 0);
        }
        // Only prepends animate; addItem shows items without animation.
        view.startAnimation(scaleAnimation);
    }

    private void ensureLayoutParams() {
        if (layoutParams == null) {
            // Each cell is 28dp plus 5dp of margin on both sides, 38dp wide in all, so a 5-column
            // row needs 190dp.
            int size = DisplayUtils.dip2px(getContext(), 28f);
            layoutParams = new LayoutParams(size, size);
            int interval = DisplayUtils.dip2px(getContext(), 5f);
            layoutParams.setMargins(interval, interval, interval, interval);
        }
    }

    private void addRow(View view) {
        // A plain LinearLayout is horizontal by default, so the items in one row sit side by side.
        LinearLayout llRow = new LinearLayout(getContext());
        llRow.addView(view);
        addView(llRow);
    }

    public void hideRows() {
        setRowsVisible(true);
    }

    public void showRows() {
        setRowsVisible(false);
    }

    // the first row always stays visible; true hides the others
    private void setRowsVisible(boolean visibility) {
        int childCount = getChildCount();
        // With zero or one row there is nothing to hide or show, and no redraw is requested.
        if (childCount > 1) {
            for (int i = 1; i < childCount; i++) {
                ((LinearLayout) getChildAt(i)).setVisibility(visibility ? View.GONE : View.VISIBLE);
            }
            invalidate();
        }
    }

}
