package com.solviren.kingmaster.toolbox.accessibility.extras;

import android.os.Handler;
import android.os.Looper;

import com.solviren.common.thread.BackgroundExecutor;
import com.solviren.kingmaster.toolbox.access.notify.binder.NotifyServiceUtils;
import com.solviren.kingmaster.toolbox.accessibility.control.AccessibilityController;

/**
 * One job that the app's accessibility service does in the system settings for the user, such as
 * granting the app notification access. execute runs onTaskStart on the main thread, the job in
 * the background, then onTaskResult on the main thread with 0 when the job's aim holds
 * afterwards, 1 when the accessibility service is off, 2 when the aim was not reached.
 */
public class AccessCustomSingleTask {
    public enum TaskType {
        TYPE_NOTIFICATION_ENABLE
    }

    private final TaskType type;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AccessCustomSingleTask(TaskType type) {
        this.type = type;
    }

    public void execute(Object param) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onTaskStart();
                BackgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        final int result = runTask();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                onTaskResult(result);
                            }
                        });
                    }
                });
            }
        });
    }

    int runTask() {
        if (!AccessibilityController.getInstance().isAccessRunning()) {
            return 1;
        }
        switch (type) {
            case TYPE_NOTIFICATION_ENABLE:
                return NotifyServiceUtils.isListenerEnabled() ? 0 : 2;
            default:
                return 2;
        }
    }

    protected void onTaskStart() {
    }

    protected void onTaskResult(Integer result) {
    }
}
