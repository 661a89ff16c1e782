/*
 * Polls in the background for up to twenty seconds and ends the guide run once the top app is no
 * longer allowed or this app comes to the foreground. Each second the worker publishes whether the
 * top app is allowed, and the progress callback on the UI thread makes the decision.
 */
package com.solviren.master.main.ui.floatwindow;

import android.os.AsyncTask;

import com.solviren.master.app.KMApplication;

class GuideMonitorTask extends AsyncTask<Void, Boolean, Void> {

    final GuideManager manager;

    GuideMonitorTask(GuideManager manager) {
        this.manager = manager;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // Twenty ticks of 1,000 ms each, the same span as the wake-lock argument in GuideManager.
        long end = 20000L;
        for (long i = 0L; i < end; i += 1000L) {
            this.publishProgress(new Boolean[]{this.manager.isCurrentAppAllowed()});
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Boolean... values) {
        this.onAppStateChanged(values);
    }

    protected void onAppStateChanged(Boolean... values) {
        // Runs on the main thread as the progress callback, so windows can be removed directly
        // from here.
        boolean allowed = values[0];
        boolean inForeground = KMApplication.isInForeground();
        if (!allowed || inForeground) {
            this.manager.dismissWindows();
            this.manager.stop();
        }
    }
}
