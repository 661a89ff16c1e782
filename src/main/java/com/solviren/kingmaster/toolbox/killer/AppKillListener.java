package com.solviren.kingmaster.toolbox.killer;

import java.util.List;

public interface AppKillListener {
    void onLoadFinished(List running);

    /**
     * position is the 1-based position of pkgName in the kill list.
     */
    void onKillUpdate(int position, String pkgName);

    /**
     * freedSize is in bytes, and 0 when nothing was killed.
     */
    void onKillFinished(long freedSize);

    void onKillStart(List runningList);
}
