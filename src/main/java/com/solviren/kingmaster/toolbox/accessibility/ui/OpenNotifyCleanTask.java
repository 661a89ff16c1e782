/*
 * Opens the notification cleaning settings screen by class name with action_type 1.
 * NotifyEnableTask posts it two seconds after a success when the page requested it.
 */
package com.solviren.kingmaster.toolbox.accessibility.ui;

import android.content.Intent;

import com.solviren.common.app.KApplication;

class OpenNotifyCleanTask implements Runnable {

    final NotifyEnableTask owner;

    OpenNotifyCleanTask(NotifyEnableTask task)
    {
        owner = task;
    }

    @Override
    public void run()
    {
        Intent intent = new Intent( );
        intent.setClassName( KApplication.getInstance( ), "com.solviren.kingmaster.toolbox.notifyclean.ui.NotifyCleanSettingActivity" );
        intent.putExtra( "action_type", 1 );
        // NEW_TASK is required when starting an activity from the application context.
        intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK );
        KApplication.getInstance( ).startActivity( intent );
    }
}
