package com.solviren.kingmaster.root.wizard;

import android.view.View;

import com.solviren.common.thread.BackgroundRunner;
import com.solviren.kingmaster.root.wizard.download.KingUserDownloader;

/** The wizard's button: opens the installed tool, or starts (or retries) its download. */
class DownloadStarter implements View.OnClickListener {
    final RootWizardPage page;

    DownloadStarter(RootWizardPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        if (page.status == RootWizardPage.STATUS.DOWNLOADING) {
            return;
        }
        if (page.status == RootWizardPage.STATUS.FINISH || KingUserDownloader.getInstance().isInstalled()) {
            if (KingUserDownloader.getInstance().launch() && page.getActivity() != null) {
                page.getActivity().finish();
            }
            return;
        }
        BackgroundRunner.post(new DownloadStartRunnable(this));
    }
}
