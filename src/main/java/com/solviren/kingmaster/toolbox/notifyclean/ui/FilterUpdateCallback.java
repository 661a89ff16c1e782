/*
 * Receives the result count the client reports after FilterTableLoader registers for it. It posts
 * a ProgressUpdater to BackgroundRunner, which stores that count on the settings page.
 */
package com.solviren.kingmaster.toolbox.notifyclean.ui;

import com.solviren.common.thread.BackgroundRunner;
import com.solviren.kingmaster.toolbox.notifyclean.service.NotifyCleanObserverStub;

class FilterUpdateCallback extends NotifyCleanObserverStub {
    final FilterTableLoader loader;

    FilterUpdateCallback(FilterTableLoader p) {
        this.loader = p;
    }

    @Override
    public void onResult(int resultCount) {
        BackgroundRunner.post(new ProgressUpdater(this, resultCount));
    }
}
