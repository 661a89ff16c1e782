package com.solviren.kingmaster.toolbox.accessibility.manager;

import java.util.List;

/**
 * Progress of a kill run of KmAccessKillManager.
 */
public interface KillProgressListener {
    /** The running apps that a refresh found (package names). */
    void onAppsLoaded(List apps);

    /** A run is about to stop this many apps. */
    void onPreAppsKill(int totalNum);

    /** This many apps of the run have been stopped so far. */
    void onKillUpdate(int killedNum);

    /** The run has ended, having stopped this many apps. */
    void onFinishKill(int killedNum);
}
