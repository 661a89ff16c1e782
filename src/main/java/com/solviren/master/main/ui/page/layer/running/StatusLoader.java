/*
 * Starts a StatusCheckTask on BackgroundExecutor on each load call, passing this loader and the
 * given context.
 */
package com.solviren.master.main.ui.page.layer.running;

import android.content.Context;

import com.solviren.common.thread.BackgroundExecutor;

public class StatusLoader
{
    StateCallback callback;

    boolean autoLoop;

    public StatusLoader(boolean autoLoop)
    {
        this.autoLoop = autoLoop;
    }

    public void load(Context context)
    {
        BackgroundExecutor.execute(new StatusCheckTask(this, context));
    }
}
