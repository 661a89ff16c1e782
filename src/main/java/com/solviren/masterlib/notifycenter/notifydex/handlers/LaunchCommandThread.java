/*
 * Worker that starts an app component for AppShortcutHandler. It runs an am start command through
 * the registry callback, falls back to dispatchShow if that does not succeed, and then reports the
 * result.
 */
package com.solviren.masterlib.notifycenter.notifydex.handlers;

import com.solviren.common.thread.ManagedThread;
import com.solviren.masterlib.notifycenter.notifydex.cloud.CloudItem;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.StatusInfo;
import com.solviren.masterlib.notifycenter.notifydex.report.NotifyStatReporter;

class LaunchCommandThread extends ManagedThread {
    final AppShortcutHandler owner;
    final String packageName;
    final String activityName;
    final CloudItem info;

    LaunchCommandThread(AppShortcutHandler owner, String pkgName, String componentName, CloudItem wrapper) {
        super();
        this.owner = owner;
        this.packageName = pkgName;
        this.activityName = componentName;
        this.info = wrapper;
    }

    // Only plain package and class names are handed to the shell command
    private static boolean isSafeName(String name) {
        // For example, com.example.app passes, while a name containing a slash, a space or a
        // semicolon fails and the command is skipped.
        return name.matches("[A-Za-z0-9_.]+");
    }

    @Override
    public void run() {
        boolean actionSuccess;
        boolean launched = false;
        if (isSafeName(this.packageName) && isSafeName(this.activityName)) {
            // The component is given as package/class, the form that am start -n expects.
            StatusInfo status = this.owner.getCallback().runCommand("am start -n " + this.packageName + "/" + this.activityName);
            launched = status.isSuccess();
        }
        if (launched) {
            actionSuccess = launched;
        } else {
            actionSuccess = this.owner.dispatchShow(this.info);
        }
        // Reports 20, with 0 when either path succeeded and 1 when both failed.
        NotifyStatReporter.report(this.owner.getType(), 20, actionSuccess ? 0 : 1, null);
    }
}
