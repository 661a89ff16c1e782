/*
 * Scene 3 killer that hands kills to AppKiller and forwards only the final released memory to
 * ScenesController, with position -1. Load, start and per-app update callbacks are only logged, so
 * listeners get no onKillUpdate calls in this scene.
 */
package com.solviren.master.main.ui.page.scenes;

import com.solviren.common.utils.pm.Logger;
import com.solviren.kingmaster.toolbox.killer.AppKillListener;
import com.solviren.kingmaster.toolbox.appkill.AppKiller;

import java.util.List;

class ToolboxKillController
    implements AppKillListener, KillController
{

    private AppKiller killer;
    final ScenesController controller;

    public ToolboxKillController(ScenesController controller1)
    {
        controller = controller1;
        killer = new AppKiller();
        killer.setCallback(this);
    }

    @Override
    public void onLoadFinished(List killApps)
    {
        Logger.log("km_main_page_ScenesKillProcController", (new StringBuilder("[method: onLoadFinished ] killApps : ")).append(killApps).toString());
    }

    @Override
    public void onKillStart(List killApps)
    {
        Logger.log("km_main_page_ScenesKillProcController", (new StringBuilder("[method: onKillStart ] killApps : ")).append(killApps).toString());
    }

    @Override
    public void onKillUpdate(int position, String curPkg)
    {
        Logger.log("km_main_page_ScenesKillProcController", (new StringBuilder("[method: onKillUpdate ] position : ")).append(position).append("curPkg : ").append(curPkg).toString());
    }

    @Override
    public void onKillFinished(long releaseMemory)
    {
        Logger.log("km_main_page_ScenesKillProcController", "[method: onKillFinished ] ");
        // Zero or negative becomes 0x100000 (1,048,576), so listeners always get a positive
        // amount; other values pass through unchanged.
        long useMemory = releaseMemory <= 0L ? 0x100000L : releaseMemory;
        controller.notifyKillFinished(-1, useMemory);
    }

    @Override
    public void killAll(boolean selected)
    {
        // The view flag is ignored, as in kill below.
        killer.startKillAll();
    }

    @Override
    public void kill(List appList, boolean selected)
    {
        killer.startKillList(appList);
    }

    @Override
    public void refresh()
    {
    }
}
