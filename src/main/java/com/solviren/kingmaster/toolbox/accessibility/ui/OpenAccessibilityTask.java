/*
 * Worker thread started by the open button. It marks the page as running, clears Access6, sets
 * Access3, sends a report and installs OpenAccessibilityCallback on the shared
 * AccessibilityController, which delivers the outcome later.
 */
package com.solviren.kingmaster.toolbox.accessibility.ui;

import com.solviren.common.thread.ManagedThread;
import com.solviren.common.utils.pm.Logger;
import com.solviren.kingmaster.network.report.scheduler.FastReportManager;
import com.solviren.kingmaster.toolbox.accessibility.config.AccessSettings;
import com.solviren.kingmaster.toolbox.accessibility.control.AccessibilityController;
import com.solviren.master.config.PackageFlags;

class OpenAccessibilityTask extends ManagedThread
{
    final AccessWizardPage owner;

    OpenAccessibilityTask(AccessWizardPage page)
    {
        owner = page;
    }

    @Override
    public void run()
    {
        Logger.debug("km_m_accessibility_AccessibilityWizardPage", "mOpenAccessibilityFunction | code begin= " );

        // Set outside the try, so it holds even if a later step throws; onResume reads it.
        owner.running.set(true);
        // Failures are swallowed; if the callback is never installed, no result reaches the page.
        try
        {
            AccessSettings.setAccess6Enabled(owner.getContext(), false);
            AccessSettings.setAccess3Enabled(owner.getContext(), true);
            FastReportManager.reportAccessStats(PackageFlags.isMainPackage ? 180353 : 382024);

            AccessibilityController controller = AccessibilityController.getInstance();
            controller.setCallback(new OpenAccessibilityCallback(OpenAccessibilityTask.this));

        }
        catch (Throwable th)
        {

        }
    }
}
