/*
 * Finishes a remove animation. It clears the layout's animating flag, re-enables the list view,
 * and under recordLock removes each given bean from the list adapter and its record from the
 * layout's records. When asked, it also informs the deal listener, then resets the animation of
 * the listed child views. Finally it passes the first removed bean to the layout, clears loading
 * and runs the optional end action.
 */
package com.solviren.masterlib.notifycenter.ui.notification;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import com.solviren.common.animation.util.AnimationUtil;
import com.solviren.masterlib.notifyclean.beans.NotificationBean;
import com.solviren.masterlib.notifyclean.ui.NCListView;
import com.solviren.masterlib.notifyclean.ui.adapter.NCListAdapter;
import com.solviren.kingmaster.service.notifyclean.NotificationRecord;

import java.util.ArrayList;
import java.util.Iterator;

class RemoveAnimationEndListener extends AnimatorListenerAdapter {

    final NotifyCenterListLayout layout;
    final NCListView listView;
    /**
     * NotificationBean objects to remove; null entries are skipped.
     */
    final ArrayList removedRecords;
    final boolean notifyListener;
    /**
     * Integer child indexes in the list view whose animation state is reset after the removal.
     */
    final ArrayList positions;
    final Runnable endAction;

    RemoveAnimationEndListener(NotifyCenterListLayout listLayout,
                               NCListView view, ArrayList beans, boolean shouldNotify, ArrayList childPositions,
                               Runnable runnable) {
        layout = listLayout;
        listView = view;
        removedRecords = beans;
        notifyListener = shouldNotify;
        positions = childPositions;
        endAction = runnable;
    }

    public void onAnimationEnd(Animator animator) {
        // Cleared before any removal work, so the flag is reset even if the removal below throws.
        layout.animating.set(false);
        listView.setEnabled(true);
        Object firstBean = null;

        try {
            NCListAdapter listAdapter = (NCListAdapter) listView.getAdapter();
            synchronized (layout.recordLock) {
                NotificationBean bean;
                for (Iterator iterator = removedRecords.iterator(); iterator.hasNext(); ) {
                    bean = (NotificationBean) iterator.next();
                    if (bean == null)
                        continue;
                    // Only the first non-null bean is kept; it is what onBeanRemoved receives.
                    if (firstBean == null)
                        firstBean = bean;
                    listAdapter.remove(bean);

                    try {
                        NotificationRecord record = bean.getRecord();
                        if (record != null)
                            layout.records.remove(record);
                    } catch (Throwable ignored) {
                    }
                    // Still runs when removing the record threw, because the inner catch covers
                    // only that step.
                    if (notifyListener && layout.dealListener != null)
                        layout.dealListener.onRecordRemoved(bean
                                .getRecord());
                }

            }
            Integer integer;
            // The update clause resets the child at each index after the body reads it. Indexes
            // refer to the current children, so one past the last child makes getChildAt return
            // null.
            for (Iterator positionIterator = positions.iterator(); positionIterator
                    .hasNext(); AnimationUtil.resetAnimation(listView
                    .getChildAt(integer.intValue())))
                integer = (Integer) positionIterator.next();

        } catch (Throwable ignored) {
        }
        // Outside the try, so it runs after any failure. firstBean is null if no non-null bean was
        // removed or the adapter cast failed first.
        layout.onBeanRemoved(((NotificationBean) (firstBean)));
        // Ends the loading state set by the allow and reject click handlers.
        layout.loading = false;
        // The end action runs last, after the layout has seen the removal.
        if (endAction != null)
            endAction.run();
    }
}
