/*
 * Handles the clean-all button of NotifyBoxView. It stops running animations, then reports and
 * clears every item of the list that belongs to the current tab, and finally records the
 * operation. Tab 0 uses firstList and firstListView, and tab 1 uses secondList and secondListView;
 * any other tab value clears nothing but still reports.
 */
package com.solviren.masterlib.notifycenter.ui;

import android.view.View;

import com.solviren.masterlib.network.statics.StatsReporter;
import com.solviren.masterlib.notifyclean.util.NotifyCleanStatistics;

class BoxButtonClickListener implements View.OnClickListener {

    final NotifyBoxView boxView;

    BoxButtonClickListener(NotifyBoxView boxView) {
        this.boxView = boxView;
    }
    @Override
    public void onClick(View v) {
        this.boxView.stopAnimations();
        if (this.boxView.currentTab == 0) {
            NotifyCleanStatistics.reportRecords(this.boxView.firstList.getItems(), 5, this.boxView.statSource);
            this.boxView.cleanAll(this.boxView.firstList, this.boxView.firstListView);
        } else if (this.boxView.currentTab == 1) {
            NotifyCleanStatistics.reportRecords(this.boxView.secondList.getItems(), 5, this.boxView.statSource);
            this.boxView.cleanAll(this.boxView.secondList, this.boxView.secondListView);
        }
        NotifyCleanStatistics.onOperation(this.boxView.statSource, this.boxView.currentTab);
        StatsReporter.report(180184);
    }
}
