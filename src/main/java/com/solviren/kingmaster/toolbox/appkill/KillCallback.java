package com.solviren.kingmaster.toolbox.appkill;

import java.util.List;

public interface KillCallback {
    void onServicesCollected(List running);

    /**
     * i is the 1-based position of pkgName in the kill list.
     */
    void onKillProgress(int i, String pkgName);

    /**
     * freedSize is in bytes, and 0 when nothing was killed.
     */
    void onKillFinished(long freedSize);

    void onKillStarted(List runningList);
}
