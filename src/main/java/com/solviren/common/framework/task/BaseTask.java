package com.solviren.common.framework.task;

import android.content.Context;
import android.os.Bundle;

import com.solviren.common.app.KApplication;

/**
 * A task that AppContextHolder runs by class. execute hands the parameter on through
 * onExecute(Object), handleTask(Bundle) and onExecute(Bundle); a subclass overrides the step it
 * needs.
 */
public abstract class BaseTask {

    /** Runs the task with the given parameters. */
    public Object run(Bundle params) {
        return execute(params);
    }

    protected Context getContext() {
        return KApplication.getAppContext();
    }

    protected String getTaskName() {
        return getClass().getSimpleName();
    }

    protected Object execute(Object param) {
        return onExecute(param);
    }

    protected Object onExecute(Object param) {
        return handleTask((Bundle) param);
    }

    protected Bundle handleTask(Bundle param) {
        return onExecute(param);
    }

    protected Bundle onExecute(Bundle param) {
        return null;
    }
}
