/*
 * Starts the singleton download with the page's own DownloadListener as the callback, then sets
 * the page to DOWNLOADING and shows the downloading text. The page comes from the DownloadStarter.
 */
package com.solviren.kingmaster.root.wizard;

import com.solviren.kingmaster.root.wizard.download.KingUserDownloader;
import com.solviren.masterlib.StringRes;

class DownloadStartRunnable implements Runnable
{
    final DownloadStarter starter;

    DownloadStartRunnable(DownloadStarter starter)
    {
        this.starter = starter;
    }

    @Override
    public void run()
    {
        KingUserDownloader.getInstance().start(starter.page.downloadListener);
        starter.page.status = RootWizardPage.STATUS.DOWNLOADING;
        starter.page.statusText.setText(starter.page.getString((long) StringRes.downloading));
    }
}
