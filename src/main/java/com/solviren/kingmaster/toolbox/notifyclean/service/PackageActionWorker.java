package com.solviren.kingmaster.toolbox.notifyclean.service;

import com.solviren.common.thread.ManagedThread;

/**
 * For a package that was installed or replaced: hands the clean service the package's action
 * anew (the user's, the cloud's or the package lists'), dropping what it kept for the old one.
 */
class PackageActionWorker extends ManagedThread {
    private final String packageName;

    PackageActionWorker(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public void run() {
        if (NotifyCleanService.isRemoteAlive()) {
            try {
                NotifyCleanService.remoteService.setPackageFlag(packageName, NotifyCleanFilterManager.getActionFor(packageName));
            } catch (Throwable e) {
            }
        }
    }
}
