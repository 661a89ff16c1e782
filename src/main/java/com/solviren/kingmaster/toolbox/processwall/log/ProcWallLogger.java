package com.solviren.kingmaster.toolbox.processwall.log;

import com.solviren.master.main.puremode.client.PureModeLogClient;
import com.solviren.master.main.puremode.service.log.PureModeLog;

/**
 * Writes the process wall's events into the purify log: an action (3 the wall switched on,
 * which starts a purify) and the packages it concerns.
 */
public class ProcWallLogger {

    public static void log(int action, String[] packages) {
        PureModeLogClient.getInstance().addLog(new PureModeLog(action, System.currentTimeMillis(), packages, action == 3));
    }

    /** The start of the wall from the first-run guide; logged like log. */
    public static void report(int action, String[] packages) {
        log(action, packages);
    }

    /** The start of the wall from the home screen's purify; logged like log. */
    public static void cleanup(int action, String[] packages) {
        log(action, packages);
    }
}
