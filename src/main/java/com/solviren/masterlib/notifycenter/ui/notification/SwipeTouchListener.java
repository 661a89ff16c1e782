package com.solviren.masterlib.notifycenter.ui.notification;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.solviren.masterlib.notifyclean.beans.NotificationBean;

/**
 * Touches on a notification row. A press starts the long-press check; a sideways drag swipes:
 * to the left it uncovers the pop menu (allow, reject) at the row's end, which stays open when
 * dragged past half its width; to the right a removable row fades and goes when dragged past a
 * third of the row. A touch on another row while a menu is open closes the menu.
 */
class SwipeTouchListener implements View.OnTouchListener {
    final SwipeDismissHelper owner;
    private float downX;
    private float downY;
    private int touchSlop = -1;

    SwipeTouchListener(SwipeDismissHelper owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (owner.animating) {
            return true;
        }
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (owner.revealed) {
                    owner.resetPosition();
                    return true;
                }
                downX = event.getRawX();
                downY = event.getRawY();
                owner.swiping = false;
                owner.translationX = 0;
                owner.baseY = view.getTop();
                owner.startLongPressCheck(view);
                return false;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                if (!owner.swiping && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    owner.swiping = true;
                    owner.cancelLongPressCheck(view);
                    owner.selectCurrentItem();
                    owner.listView.requestDisallowInterceptTouchEvent(true);
                }
                if (!owner.swiping) {
                    return false;
                }
                if (dx < 0) {
                    float offset = Math.max(dx, -owner.listView.getPopWidth());
                    owner.setSwipeOffset(view, offset, false);
                    owner.baseX = (int) (view.getWidth() + offset);
                    owner.listView.setPopPosition(owner.baseX, owner.baseY);
                } else if (canRemove(view)) {
                    owner.setSwipeOffset(view, dx, true);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                owner.stopLongPressCheck(view);
                if (!owner.swiping) {
                    return false;
                }
                float dx = event.getRawX() - downX;
                int popWidth = owner.listView.getPopWidth();
                if (dx < 0 && -dx > popWidth / 2f && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    owner.revealed = true;
                    owner.swipeDistance = 0;
                    owner.animateDismiss(view, -popWidth, 100, false, false, null, false, false);
                    owner.listView.setPopPosition(view.getWidth() - popWidth, owner.baseY);
                } else if (dx > view.getWidth() / 3f && canRemove(view) && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    owner.dismissing = true;
                    owner.animateSlide(view, view.getWidth(), 150, true);
                } else {
                    owner.resetPosition();
                }
                owner.swiping = false;
                return true;
            }
            default:
                return false;
        }
    }

    private boolean canRemove(View view) {
        if (owner.removeListener == null || owner.adapter == null) {
            return false;
        }
        int position;
        try {
            position = owner.listView.getPositionForView(view);
        } catch (Throwable th) {
            return false;
        }
        Object item = position < 0 ? null : owner.adapter.getItem(position);
        return item instanceof NotificationBean && owner.removeListener.canRemove((NotificationBean) item);
    }
}
