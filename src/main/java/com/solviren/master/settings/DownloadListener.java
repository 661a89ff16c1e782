/*
 * Receives download events for the update and turns them into refreshes and messages on
 * RelatedSettingPage's handler, so all list changes happen in handleMessage. Each DownloadEvent
 * overload casts the event to DownloadTask and forwards it to the typed method of the same name.
 * Stop and pause refresh the update state at once, and progress posts message 5 carrying the task.
 * Success and failure schedule a refresh one second later and post message 7 or 8; failure also
 * shows a toast with the task's error code.
 */
package com.solviren.master.settings;

import android.os.Message;

import com.solviren.common.network.download.DownloadCallback;
import com.solviren.common.network.download.DownloadEvent;
import com.solviren.common.network.download.DownloadTask;
import com.kingstudio.purify.R;

class DownloadListener extends DownloadCallback {
    final RelatedSettingPage page;

    DownloadListener(RelatedSettingPage relatedSettingPage) {
        this.page = relatedSettingPage;
    }

    @Override
    public void onDownloadFailed(DownloadEvent downloadEvent) {
        // The cast requires every event delivered here to be a DownloadTask; any other subtype
        // throws ClassCastException.
        onDownloadFailed((DownloadTask) downloadEvent);
    }

    @Override
    public void onDownloadSucceeded(DownloadEvent downloadEvent) {
        onDownloadSucceeded((DownloadTask) downloadEvent);
    }

    @Override
    public void onDownloadStopped(DownloadEvent downloadEvent) {
        onDownloadStopped((DownloadTask) downloadEvent);
    }

    @Override
    public void onDownloadProgress(DownloadEvent downloadEvent) {
        onDownloadProgress((DownloadTask) downloadEvent);
    }

    @Override
    public void onDownloadPaused(DownloadEvent downloadEvent) {
        onDownloadPaused((DownloadTask) downloadEvent);
    }

    public void onDownloadStopped(DownloadTask downloadTask) {
        this.page.postRefreshStateNow();
    }

    public void onDownloadProgress(DownloadTask downloadTask) {
        // Message 5 makes handleMessage replace the progress row at the page's itemIndex with a
        // DownloadProgressItem built from this task's progress.
        Message message = this.page.getHandler().obtainMessage(5);
        message.obj = downloadTask;
        this.page.getHandler().sendMessage(message);
    }

    public void onDownloadFailed(DownloadTask downloadTask) {
        // The refresh is delayed by 1000 ms, so message 8, posted right after without delay, is
        // handled first and inserts a ManualUpdateItem at itemIndex.
        this.page.postRefreshStateDelayed(1000);
        Message message = this.page.getHandler().obtainMessage(8);
        message.obj = downloadTask;
        this.page.getHandler().sendMessage(message);
        // The toast is the failure string followed by " err:" and the task's errorCode. For
        // example, an errorCode of 3 ends the text with " err:3".
        this.page.showToast(this.page.getResources().getString(R.string.down_load_fail) + " err:" + downloadTask.errorCode);
    }

    public void onDownloadSucceeded(DownloadTask downloadTask) {
        this.page.postRefreshStateDelayed(1000);
        Message message = this.page.getHandler().obtainMessage(7);
        message.obj = downloadTask;
        this.page.getHandler().sendMessage(message);
    }

    public void onDownloadPaused(DownloadTask downloadTask) {
        this.page.postRefreshStateNow();
    }
}
