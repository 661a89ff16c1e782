/*
 * Shows the download-failed retry text on the listener's wizard page and marks that page FAILED.
 * DownloadListener posts it through BackgroundRunner when a download fails.
 */
package com.solviren.kingmaster.root.wizard;

import com.solviren.masterlib.StringRes;

class DownloadFailRunnable implements Runnable
{
    final DownloadListener listener;

    DownloadFailRunnable(DownloadListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        listener.page.statusText.setText(listener.page.getString((long) StringRes.root_wizard_download_fail_try));
        listener.page.status = RootWizardPage.STATUS.FAILED;
    }
}
