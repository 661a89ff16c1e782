/*
 * Runnable that reads whether the accessibility service is running and hands that flag, together
 * with this task, to an AccessWizardLauncher run through BackgroundRunner.
 */
package com.solviren.master.main.ui.page.layer.running;

import android.content.Context;

import com.solviren.common.thread.BackgroundRunner;
import com.solviren.kingmaster.toolbox.accessibility.control.AccessibilityController;

class StatusCheckTask implements Runnable
{
    final StatusLoader loader;
    final Context context;

    StatusCheckTask(StatusLoader loader, Context context)
    {
        this.loader = loader;
        this.context = context;
    }

    @Override
    public void run()
    {
        // The flag is read once here, so the launcher works with the state at this moment.
        final boolean accessibilityRunning = AccessibilityController.getInstance().isAccessRunning();
        BackgroundRunner.execute(new AccessWizardLauncher(this, accessibilityRunning));
    }
}
