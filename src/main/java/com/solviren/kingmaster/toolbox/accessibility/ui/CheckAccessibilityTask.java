/*
 * Background check of whether the accessibility service is running. When it is, this posts message
 * 2 to the page and stores Access2 as true; otherwise it posts message 3 and stores false.
 * AccessWizardPage.onResume starts it.
 */
package com.solviren.kingmaster.toolbox.accessibility.ui;

import com.solviren.common.thread.ManagedThread;
import com.solviren.kingmaster.toolbox.accessibility.config.AccessSettings;
import com.solviren.kingmaster.toolbox.accessibility.control.AccessibilityController;

class CheckAccessibilityTask extends ManagedThread
{
    final AccessWizardPage owner;

    CheckAccessibilityTask(AccessWizardPage page)
    {
        owner = page;
    }

    @Override
    public void run()
    {
        // Any Throwable is swallowed, and the thread then ends without further effect.
        try
        {
            if (AccessibilityController.getInstance().isAccessRunning())
            {
                owner.getHandler().sendEmptyMessage(2);
                AccessSettings.setAccess2Enabled(owner.getContext(), true);
            }
            else
            {
                owner.getHandler().sendEmptyMessage(3);
                AccessSettings.setAccess2Enabled(owner.getContext(), false);
            }
        }
        catch (Throwable th)
        {

        }
    }
}
