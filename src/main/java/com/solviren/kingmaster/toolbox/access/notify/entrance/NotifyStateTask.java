/*
 * Shows the notification-clean notification through NotifyCleanNotifier when this package is an
 * enabled notification listener, and otherwise does nothing. Running the task never hides it;
 * stopNotifyClean does that. onExecute always returns null.
 */
package com.solviren.kingmaster.toolbox.access.notify.entrance;

import android.content.Context;
import android.os.Bundle;

import com.solviren.common.framework.task.BaseTask;
import com.solviren.kingmaster.toolbox.access.notify.binder.NotifyServiceUtils;
import com.solviren.kingmaster.toolbox.notifyclean.service.NotifyCleanNotifier;

public class NotifyStateTask extends BaseTask {
    @Override
    protected Object execute(Object requestParam) {
        return onExecute((Bundle) requestParam);
    }

    @Override
    protected Bundle onExecute(Bundle params) {
        boolean toSetup = NotifyServiceUtils.isListenerEnabled();
        if (toSetup) {
            startNotifyClean(getContext());
        }
        return null;
    }

    private static void startNotifyClean(Context context) {
        NotifyCleanNotifier.showNotification(context);
    }

    public static void stopNotifyClean(Context context) {
        NotifyCleanNotifier.hideNotification(context);
    }
}
