/*
 * Runs after a download completes. It resets the wizard page status to NONE, shows the installing
 * text, and asks the framework controller, when one exists, to stay alive for 20000 ms while the
 * installer runs.
 */
package com.solviren.kingmaster.root.wizard;

import com.solviren.common.framework.main.FrameworkController;
import com.solviren.masterlib.StringRes;

class InstallingRunnable implements Runnable
{
    final DownloadListener listener;

    InstallingRunnable(DownloadListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        listener.page.status = RootWizardPage.STATUS.NONE;
        listener.page.statusText.setText(listener.page.getString((long) StringRes.root_wizard_installing));

        FrameworkController frameworkController = FrameworkController.getInstance();
        if (frameworkController != null)
        {
            frameworkController.keepAlive(20000L);
        }
    }
}
