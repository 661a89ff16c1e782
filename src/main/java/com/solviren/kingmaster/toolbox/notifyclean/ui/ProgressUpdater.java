/*
 * Copies the result count reported through FilterUpdateCallback into the settings page's
 * resultCount field, as a task posted to BackgroundRunner.
 */
package com.solviren.kingmaster.toolbox.notifyclean.ui;

class ProgressUpdater implements Runnable {
    final int count;
    final FilterUpdateCallback callback;

    ProgressUpdater(FilterUpdateCallback filterUpdateCallback, int count) {
        this.callback = filterUpdateCallback;
        this.count = count;
    }

    @Override
    public void run() {
        this.callback.loader.page.resultCount = this.count;
    }
}
