package com.solviren.masterlib.notifyclean.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

/**
 * List of the notification box. Beside a row that is swiped sideways it draws a pop view (the
 * row's action, e.g. "collect"); the swipe moves it with setPopPosition. A touch while a row is
 * revealed closes it instead of reaching the rows, but a tap on a clickable view of the pop (its
 * buttons) clicks that view.
 */
public class NCListView extends ListView {
    private View popView;
    private BoxCleanupListener popIsOpenListener;
    private int popX;
    private int popY;
    private boolean popShown;
    private View popTarget;

    public NCListView(Context context) {
        super(context);
    }

    public NCListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NCListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPopView(View view) {
        this.popView = view;
        this.popShown = false;
        measurePop();
        invalidate();
    }

    /**
     * Sets the pop view's title text and, unless iconRes is 0, the icon left of it. The title is
     * the pop view itself when it is a TextView, else its first TextView child.
     */
    public void setPopTitle(int textRes, int iconRes) {
        TextView title = findTitle(popView);
        if (title != null) {
            title.setText(textRes);
            title.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
            measurePop();
            invalidate();
        }
    }

    public void setPopIsOpenListener(BoxCleanupListener listener) {
        this.popIsOpenListener = listener;
    }

    /** Puts the pop view's left edge at x and its top at y; at or past the right edge it is hidden. */
    public void setPopPosition(int x, int y) {
        this.popX = x;
        this.popY = y;
        this.popShown = true;
        invalidate();
    }

    public int getPopWidth() {
        return popView == null ? 0 : popView.getMeasuredWidth();
    }

    public void release() {
        this.popIsOpenListener = null;
        this.popView = null;
        this.popShown = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && popIsOpenListener != null && popIsOpenListener.isRevealed()) {
            // a tap on one of the pop's buttons goes to that button, any other touch closes the row
            popTarget = findPopTarget(ev.getX(), ev.getY());
            if (popTarget == null) {
                popIsOpenListener.resetPosition();
            }
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (popTarget == null) {
            return super.onTouchEvent(ev);
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP && popTarget == findPopTarget(ev.getX(), ev.getY())) {
            popTarget.performClick();
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            popTarget = null;
        }
        return true;
    }

    /** The clickable view of the shown pop under the point, or null. */
    private View findPopTarget(float x, float y) {
        if (popView == null || !popShown || popX >= getWidth()) {
            return null;
        }
        int px = (int) x - popX;
        int py = (int) y - popY;
        if (px < 0 || py < 0 || px >= popView.getWidth() || py >= popView.getHeight()) {
            return null;
        }
        if (popView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) popView;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.isClickable() && px >= child.getLeft() && px < child.getRight() && py >= child.getTop() && py < child.getBottom()) {
                    return child;
                }
            }
        }
        return popView.isClickable() ? popView : null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (popView != null && popShown && popX < getWidth()) {
            canvas.save();
            canvas.translate(popX, popY);
            popView.draw(canvas);
            canvas.restore();
        }
    }

    private void measurePop() {
        if (popView != null) {
            int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            popView.measure(spec, spec);
            popView.layout(0, 0, popView.getMeasuredWidth(), popView.getMeasuredHeight());
        }
    }

    private static TextView findTitle(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTitle(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
