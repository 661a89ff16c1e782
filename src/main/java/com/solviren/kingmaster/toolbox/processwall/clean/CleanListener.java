package com.solviren.kingmaster.toolbox.processwall.clean;

import java.util.List;

/**
 * Told by a ProcessCleaner: the running packages it is about to clean, then the memory the clean
 * freed (total PSS in KB).
 */
public interface CleanListener {
    void onInitDataDone(List appList);

    void onKillProcessDone(int totalPss);
}
