/*
 * Shows the wizard page's loading window. On first use it builds the window from the
 * access_notify_open_loading layout; afterwards it reuses it through the page's loadingDialog
 * field, which HideLoadingTask dismisses.
 */
package com.solviren.kingmaster.toolbox.accessibility.ui;

import com.solviren.R;
import com.solviren.kingmaster.toolbox.accessibility.extras.FloatWindowBuilder;

class ShowLoadingTask implements Runnable
{

    final AccessWizardPage owner;

    ShowLoadingTask(AccessWizardPage page)
    {
        owner = page;
    }

    @Override
    public void run()
    {
        if (owner.loadingDialog == null)
        {
            FloatWindowBuilder builder = new FloatWindowBuilder();

            owner.loadingDialog = builder.setLayout(R.layout.access_notify_open_loading).build();
        }
        owner.loadingDialog.show(15000);
    }
}
