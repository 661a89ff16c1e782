/*
 * Dismisses the page's shared loading window if it has been created. It is posted 500 ms after a
 * notification-enable result.
 */
package com.solviren.kingmaster.toolbox.accessibility.ui;

class HideLoadingTask implements Runnable {
    final AccessWizardPage owner;

    HideLoadingTask(AccessWizardPage page)
    {
        owner = page;
    }

    @Override
    public void run()
    {
        if (owner.loadingDialog != null)
        {
            owner.loadingDialog.dismiss();
        }
    }
}
