/*
 * Runs one kill pass for AppKiller. The arguments are read by position: a Boolean at index 0 that
 * chooses the caller's list, and that List at index 1. With no arguments or a false flag, it
 * collects the packages first. A true flag without a second argument passes null, and killPackages
 * reports that as 0 freed.
 */
package com.solviren.kingmaster.toolbox.appkill;

import com.solviren.common.thread.ManagedThread;
import com.solviren.common.thread.ThreadArgs;

import java.util.ArrayList;
import java.util.List;

class KillThread extends ManagedThread {
    final AppKiller owner;

    KillThread(AppKiller appKiller) {
        owner = appKiller;
    }

    @Override
    public void run(ThreadArgs threadArgs) {
        List runningPackages = null;
        boolean useGiven = false;
        if (threadArgs != null && threadArgs.getArgs() != null && !threadArgs.getArgs().isEmpty())
            useGiven = ((Boolean) threadArgs.getArgs().get(0)).booleanValue();
        if (useGiven && threadArgs.getArgs().size() > 1)
            runningPackages = (List) threadArgs.getArgs().get(1);
        if (!useGiven) {
            runningPackages = new ArrayList();
            owner.collectRunningPackages(runningPackages);
        }
        owner.killPackages(runningPackages);
    }
}
