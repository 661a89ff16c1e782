/*
 * Background thread that looks up the filter action for one package and, when the lookup returns
 * anything other than -1, records that action through NotifyCleanService.setAction.
 */
package com.solviren.kingmaster.toolbox.notifyclean.service;

import com.solviren.common.thread.ManagedThread;

final class NotifyAppCheckThread extends ManagedThread {
    final String packageName;

    NotifyAppCheckThread(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public void run() {
        int actionFor = NotifyCleanFilterManager.getActionFor(this.packageName);
        if (actionFor != -1) {
            NotifyCleanService.setAction(this.packageName, actionFor);
        }
    }
}
