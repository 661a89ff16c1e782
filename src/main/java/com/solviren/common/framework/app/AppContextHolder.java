package com.solviren.common.framework.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import com.solviren.common.app.KApplication;
import com.solviren.common.framework.task.BaseTask;
import com.solviren.common.thread.BackgroundExecutor;

import java.util.regex.Pattern;

/**
 * The application context for the framework, and the runner of its named tasks (BaseTask
 * subclasses, made fresh for each run).
 */
public final class AppContextHolder {
    private static final String TAG = "AppContextHolder";

    private AppContextHolder() {
    }

    public static Context getContext() {
        return KApplication.getAppContext();
    }

    public static Context getAppContext() {
        return KApplication.getAppContext();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static String getPackageName() {
        return getContext().getPackageName();
    }

    /** Matches the names of this app's own processes (the package and its ":x" processes). */
    public static String getProcessPattern() {
        return Pattern.quote(getPackageName());
    }

    /** Runs the task now, on the calling thread, and returns its result. */
    public static Object runTask(String name, Class taskClass, Bundle params) {
        BaseTask task = newTask(name, taskClass);
        if (task == null)
            return null;
        try {
            return task.run(params);
        } catch (Throwable e) {
            Log.w(TAG, "task " + name + " failed", e);
            return null;
        }
    }

    /** Runs the task on a background thread. */
    public static void startTask(final String name, final Class taskClass, final Bundle params) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                runTask(name, taskClass, params);
            }
        });
    }

    /** Runs the task on a background thread, with no parameters. */
    public static void launch(Class taskClass) {
        startTask(taskClass.getSimpleName(), taskClass, null);
    }

    private static BaseTask newTask(String name, Class taskClass) {
        try {
            return (BaseTask) taskClass.newInstance();
        } catch (Throwable e) {
            Log.w(TAG, "no task " + name, e);
            return null;
        }
    }
}
