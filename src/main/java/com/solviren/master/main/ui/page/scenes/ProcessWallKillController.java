/*
 * Scene 1 killer that hands kills to ProcessCleaner and reports the freed amount to
 * ScenesController with position -1. The view flag is ignored, and refresh does nothing.
 */
package com.solviren.master.main.ui.page.scenes;

import com.solviren.common.utils.pm.Logger;
import com.solviren.kingmaster.toolbox.processwall.clean.CleanListener;
import com.solviren.kingmaster.toolbox.processwall.clean.ProcessCleaner;

import java.util.List;

class ProcessWallKillController
    implements CleanListener, KillController
{

    private ProcessCleaner cleaner;
    final ScenesController controller;

    public ProcessWallKillController(ScenesController controller1)
    {
        controller = controller1;
        initCleaner();
    }

    private void initCleaner()
    {
        cleaner = new ProcessCleaner();
        cleaner.setListener(this);
    }

    @Override
    public void onInitDataDone(List appList)
    {
        // Only logged; the loaded list is not forwarded to listeners.
        Logger.log("km_main_page_ScenesKillProcController", (new StringBuilder("[method: initDataDone ] appList : ")).append(appList).toString());
    }

    @Override
    public void onKillProcessDone(int totalMemory)
    {
        Logger.log("km_main_page_ScenesKillProcController", (new StringBuilder("[method: killProcessDone ] totalPss : ")).append(totalMemory).toString());
        // totalMemory is multiplied by 1024 in long arithmetic, so 2048 becomes 2,097,152. Zero or
        // negative becomes 0x100000 (1,048,576).
        long memory = totalMemory <= 0 ? 0x100000L : (long)totalMemory * 1024L;
        controller.notifyKillFinished(-1, memory);
    }

    @Override
    public void killAll(boolean selected)
    {
        cleaner.cleanAll();
    }

    @Override
    public void kill(List appList, boolean selected)
    {
        cleaner.clean(appList);
    }

    @Override
    public void refresh()
    {
    }
}
