package com.solviren.masterlib.notifycenter.ui.notification;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ListView;

import com.solviren.masterlib.notifyclean.beans.NotificationBean;

/**
 * Once the list has laid out without the removed row, and before it draws, each row below slides
 * up from where it stood (rows new on screen come up from one row lower); then the list takes
 * touches again and the remove listener hears of the bean.
 */
class RemovalPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final SwipeDismissHelper owner;
    final ViewTreeObserver observer;
    final ListView listView;
    final int height;
    final int position;
    final NotificationBean bean;

    RemovalPreDrawListener(SwipeDismissHelper owner, ViewTreeObserver observer, ListView listView, int height, int position, NotificationBean bean) {
        this.owner = owner;
        this.observer = observer;
        this.listView = listView;
        this.height = height;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public boolean onPreDraw() {
        (observer.isAlive() ? observer : listView.getViewTreeObserver()).removeOnPreDrawListener(this);
        int first = listView.getFirstVisiblePosition();
        for (int i = 0; i < listView.getChildCount(); i++) {
            View child = listView.getChildAt(i);
            Integer oldTop = (Integer) owner.itemTops.get(Long.valueOf(owner.adapter.getItemId(first + i)));
            int top = child.getTop();
            int from = oldTop != null ? oldTop.intValue() : (first + i >= position ? top + height : top);
            if (from != top) {
                owner.translateView(child, 0, 0, from - top, 0, null);
            }
        }
        owner.itemTops.clear();
        owner.animating = false;
        owner.dismissing = false;
        owner.swiping = false;
        listView.setEnabled(true);
        if (owner.removeListener != null) {
            owner.removeListener.onItemRemoved(position, bean);
        }
        return true;
    }
}
