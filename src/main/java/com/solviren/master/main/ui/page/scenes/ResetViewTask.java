/*
 * Runnable that the float view runs after its fade when a kill in default-view mode ends.
 */
package com.solviren.master.main.ui.page.scenes;

import android.view.animation.Animation;

class ResetViewTask
    implements Runnable
{
    final AccessKillController controller;

    ResetViewTask(AccessKillController controller)
    {
        super();
        this.controller = controller;
    }

    @Override
    public void run()
    {
        if(controller.view != null)
            controller.view.dismiss((Animation.AnimationListener)null);
        // Runs after the dismiss so the result is reported once the window is gone; it reports
        // even when the view is null.
        controller.reportKillTime();
    }
}
