/*
 * Connects download events to a RootWizardPage. Each DownloadCallback event is cast to
 * DownloadItem and passed to a matching method, so any other task type would fail the cast.
 * Progress goes to the page's handler as a message, while a failure or a completion posts a
 * Runnable that changes the page's status and text. On completion the installing state is posted
 * before the downloaded package is checked and handed to the installer.
 */
package com.solviren.kingmaster.root.wizard;

import com.solviren.common.network.download.DownloadCallback;
import com.solviren.common.network.download.DownloadItem;
import com.solviren.common.network.download.DownloadTask;
import com.solviren.common.thread.BackgroundRunner;
import com.solviren.kingmaster.root.wizard.download.KingUserDownloader;
import com.solviren.masterlib.network.statics.StatsReporter;

class DownloadListener extends DownloadCallback
{
    final RootWizardPage page;

    DownloadListener(RootWizardPage page)
    {
        this.page = page;
    }

    @Override
    public void onFail(DownloadTask task)
    {
        onDownloadFailed((DownloadItem) task);
    }

    @Override
    public void onSuccess(DownloadTask task)
    {
        onDownloadComplete((DownloadItem) task);
    }

    @Override
    public void onStart(DownloadTask task)
    {
        onStarted((DownloadItem) task);
    }

    @Override
    public void onProgress(DownloadTask task)
    {
        reportProgress((DownloadItem) task);
    }

    public void onStarted(DownloadItem task)
    {
    }

    public void reportProgress(DownloadItem task)
    {
        // Scales progress by 100 and truncates, so a progress of 0.427 gives 42, which the handler
        // receives as arg1 of message 1.
        int percent = (int) (task.progress * 100);
        page.getHandler().obtainMessage(1, percent, 0).sendToTarget();
    }

    public void onDownloadFailed(DownloadItem task)
    {
        BackgroundRunner.post(new DownloadFailRunnable(DownloadListener.this));
    }

    public void onDownloadComplete(DownloadItem task)
    {
        BackgroundRunner.post(new InstallingRunnable(DownloadListener.this));

        if (KingUserDownloader.getInstance().installDownloaded())
        {
            StatsReporter.report(180260);
        }
    }
}
