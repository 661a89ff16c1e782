/*
 * Closes the guide by finishing the activity that hosts the NotifyGuideView when the close button
 * is clicked.
 */
package com.solviren.kingmaster.toolbox.notifyclean.ui;

import android.view.View;

class GuideCloseListener implements View.OnClickListener {
    final NotifyGuideView guideView;

    GuideCloseListener(NotifyGuideView notifyGuideView) {
        this.guideView = notifyGuideView;
    }

    @Override
    public void onClick(View v) {
        this.guideView.getActivity().finish();
    }
}
