/*
 * A layout that observes drags without consuming them. It records the raw down point, and once the
 * pointer has moved farther than the slop it reports a window position to the listener on every
 * move and again on release. Positions come from the raw pointer delta added to an offset supplied
 * by the owner.
 */
package com.solviren.master.main.ui.floatwindow;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.solviren.common.utils.system.DisplayUtils;

public class GuideTouchView extends RelativeLayout {

    private Point downPoint = new Point();
    private Point offsetPoint = new Point();
    private Point currentPoint = new Point();
    private boolean dragging;
    /**
     * Drag threshold in pixels, converted from 2 dp.
     */
    private int touchSlop;
    private TouchChangeListener touchChangeListener;

    public GuideTouchView(Context context) {
        super(context);
        initTouchSlop();
    }

    public GuideTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop();
    }

    public GuideTouchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTouchSlop();
    }

    private void initTouchSlop() {
        this.touchSlop = DisplayUtils.dpToPx(2.0F);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        int rawX = (int) ev.getRawX();
        int rawY = (int) ev.getRawY();
        if (action == MotionEvent.ACTION_DOWN) {
            this.downPoint.set(rawX, rawY);
        } else if (MotionEvent.ACTION_MOVE == action) {
            // Slop is measured from the down point, not from the previous move, so once the
            // pointer is beyond it every later move is reported.
            this.currentPoint.set(rawX, rawY);
            boolean beyondSlop = this.isBeyondSlop();
            if ((this.touchChangeListener != null) && beyondSlop) {
                this.touchChangeListener.onDragMoved(getViewX(), getViewY());
                this.dragging = true;
            }
        } else if ((MotionEvent.ACTION_UP == action || MotionEvent.ACTION_CANCEL == action) && this.touchChangeListener != null && this.dragging) {
            this.touchChangeListener.onDragReleased(getViewX(), getViewY());
            this.dragging = false;
        }
        // Touches are only observed; children still receive them.
        return false;
    }

    private boolean isBeyondSlop() {
        // Euclidean distance from the down point. With a touchSlop of 4, a move of (3, 2) gives
        // √13 ≈ 3.61 and is ignored, while (3, 3) gives ≈ 4.24 and starts a drag.
        return Math.hypot((double) (this.downPoint.x - this.currentPoint.x), (double) (this.downPoint.y - this.currentPoint.y)) > (double) this.touchSlop;
    }

    private int getViewX() {
        // Window x is the current raw x minus (down raw x minus offset x). For example, offset 0,
        // down 100 and current 160 give 60.
        return this.currentPoint.x - (this.downPoint.x - this.offsetPoint.x);
    }

    private int getViewY() {
        return this.currentPoint.y - (this.downPoint.y - this.offsetPoint.y);
    }

    public void setOnTouchChangedListener(TouchChangeListener listener) {
        this.touchChangeListener = listener;
    }

    /**
     * Sets the window origin that drag deltas are added to; this class changes it nowhere else.
     */
    public void setOffset(int x, int y) {
        this.offsetPoint.set(x, y);
    }
}
