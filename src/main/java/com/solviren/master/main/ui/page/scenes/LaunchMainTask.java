/*
 * Runnable posted after the float view is dismissed; it brings KmMainActivity forward from the
 * application context.
 */
package com.solviren.master.main.ui.page.scenes;

import android.content.Intent;

import com.solviren.common.app.KApplication;
import com.solviren.master.main.ui.KmMainActivity;

class LaunchMainTask
    implements Runnable
{
    final AccessKillController controller;

    LaunchMainTask(AccessKillController controller)
    {
        super();
        this.controller = controller;
    }

    @Override
    public void run()
    {
        Intent intent = new Intent(KApplication.getAppContext(), KmMainActivity.class);
        // 0x14000000 combines FLAG_ACTIVITY_NEW_TASK, which is needed to start an activity from a
        // non-activity context, with FLAG_ACTIVITY_CLEAR_TOP.
        intent.addFlags(0x14000000);
        KApplication.getAppContext().startActivity(intent);
    }
}
