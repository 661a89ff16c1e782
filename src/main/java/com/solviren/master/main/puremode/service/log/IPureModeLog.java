package com.solviren.master.main.puremode.service.log;

import android.os.IInterface;

import java.util.List;

/**
 * The pure-mode log kept by the service process.
 */
public interface IPureModeLog extends IInterface {

    void addLog(PureModeLog log);

    void addLogs(List logs);

    /** Every kept entry, oldest first. */
    List getAllLogs();

    /** The entries of the last seven days, oldest first. */
    List getRecentLogs();

    /** The entries of the type; with params, only those that name that package. */
    List queryLogs(int type, String params);
}
