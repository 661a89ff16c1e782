/*
 * Drives dragging of NotifyCenterSuperLayout's panel. It decides which touches may capture the
 * panel and keeps the panel inside the layout. It mirrors each move onto followView and a
 * normalized dragOffset, and on release it settles the panel open or closed. Drag state changes
 * are forwarded to the layout and keep isOpened in sync.
 */
package com.solviren.masterlib.notifycenter.ui;

import android.view.View;
import android.view.ViewGroup;

import com.solviren.masterlib.notifycenter.background.DragViewCallback;

class SuperLayoutDragCallback extends DragViewCallback {
    final NotifyCenterSuperLayout layout;

    SuperLayoutDragCallback(NotifyCenterSuperLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        if (layout.getLockMode() != 0) {
            return false;
        }
        if (layout.isPanelView(child)) {
            return true;
        }
        // A touch on the drag handle captures panelView instead and returns false, so the handle
        // itself is never the captured view.
        if (layout.isDragHandle(child)) {
            layout.dragHelper.captureChildView(layout.panelView, pointerId);
        }
        return false;
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        int minTop = layout.getPaddingTop();
        // Example: with padding 10, layout height 800 and panel height 300, top is clamped to the
        // range 10 to 500.
        return Math.min(Math.max(top, minTop), layout.getHeight() - layout.panelView.getHeight());
    }

    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        layout.panelTop = top;
        // dragOffset is top divided by dragRange; for example, top 150 with dragRange 600 gives
        // 0.25.
        layout.dragOffset = ((float) top) / ((float) layout.dragRange);
        layout.panelView.setPivotX(layout.panelView.getWidth());
        layout.panelView.setPivotY(layout.panelView.getHeight());
        layout.followView.offsetTopAndBottom(layout.panelTop - layout.followView.getBottom());
        layout.invalidate();
    }

    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
        int finalTop;
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) releasedChild.getLayoutParams();
        int firstChildTop = layout.getPaddingTop();
        int closedTop = firstChildTop + lp.topMargin;
        // A downward fling opens the panel. With no vertical speed, the panel opens only past 30
        // percent of the range, so an offset of 0.25 settles closed.
        if (yvel > 0.0f || (yvel == 0.0f && layout.dragOffset > 0.3f)) {
            finalTop = closedTop + layout.dragRange;
        } else {
            finalTop = closedTop;
        }
        layout.dragHelper.settleCapturedViewAt(releasedChild.getLeft(), finalTop);
        layout.invalidate();
    }

    @Override
    public int getViewVerticalDragRange(View child) {
        return layout.isPanelView(child) ? layout.dragRange : -layout.dragRange;
    }

    @Override
    public void onViewDragStateChanged(int state) {
        layout.dispatchDragState(state, layout.dragOffset);
        if (state == 0) {
            // At state 0 the panel counts as open when its top is above 0, and the layout is told
            // only on a change; at state 1 a closed panel is marked open at once.
            boolean openState = layout.panelView.getTop() > 0;
            if (!layout.isOpened == openState) {
                layout.isOpened = openState;
                layout.onOpenStateChanged(openState);
            }
        } else if (state == 1 && !layout.isOpened) {
            layout.isOpened = true;
            layout.onOpenStateChanged(layout.isOpened);
        }
        super.onViewDragStateChanged(state);
    }
}
