/*
 * Runs accessibility-driven kills and mirrors their progress in a floating view and in
 * ScenesController. killAll or kill records the chosen view mode, then starts StartKillTask or
 * StartKillListTask on BackgroundExecutor; these sample available memory and then start the
 * manager. The manager calls back onPreAppsKill, onKillUpdate and onFinishKill. onFinishKill
 * either fades the float view and then runs ResetViewTask, or reports at once. In both cases
 * reportKillTime sends the count and the released memory to the controller. Dismissing the float
 * refreshes the manager and brings the main activity forward.
 */
package com.solviren.master.main.ui.page.scenes;

import android.view.animation.Animation;

import com.solviren.common.app.KApplication;
import com.solviren.common.thread.BackgroundRunner;
import com.solviren.common.thread.BackgroundExecutor;
import com.solviren.common.utils.pm.Logger;
import com.solviren.common.utils.misc.MemoryUtil;
import com.solviren.kingmaster.toolbox.accessibility.manager.KillProgressListener;
import com.solviren.kingmaster.toolbox.accessibility.manager.KmAccessKillManager;
import com.solviren.master.main.ui.page.view.FloatViewCallback;
import com.solviren.master.main.ui.page.view.ProcessKillFloatController;

import java.util.List;

class AccessKillController
    implements KillProgressListener, KillController, FloatViewCallback
{

    /**
     * Floating progress window; it is package-visible because ResetViewTask dismisses it.
     */
    ProcessKillFloatController view;
    /**
     * Read by the start tasks, which call kill or killAll on it.
     */
    KmAccessKillManager accessKiller;
    /**
     * Set on each kill request. When false, the float view is neither shown nor updated, and the
     * result is reported straight from onFinishKill.
     */
    private boolean useDefaultView;
    /**
     * Holds available memory sampled by markStartTime, not a clock time; reportKillTime subtracts
     * it from the current available memory.
     */
    private long startTime;
    /**
     * Last count from onKillUpdate; reportKillTime sets it back to -1 after each report.
     */
    private int killCount;
    private Runnable resetTask;
    final ScenesController controller;

    public AccessKillController(ScenesController controller1)
    {
        controller = controller1;
        useDefaultView = true;
        // Built once and reused for every finished kill in the default-view mode.
        resetTask = new ResetViewTask(this);
        initView();
    }

    private void initView()
    {
        view = new ProcessKillFloatController(KApplication.getAppContext());
        view.setCallback(this);
        accessKiller = new KmAccessKillManager(KmAccessKillManager.KillType.KILL_MANUAL);
        accessKiller.setListener(this);
    }

    private boolean isUseDefaultView()
    {
        return useDefaultView;
    }

    private void setUseDefaultView(boolean set)
    {
        useDefaultView = set;
    }

    final void reportKillTime()
    {
        // Example: 300,000,000 available now minus 200,000,000 at start gives 100,000,000
        // released. If available memory did not grow, the result is zero or negative.
        long released = MemoryUtil.getAvailMemory() - startTime;
        // A non-positive result becomes 0x100000 (1,048,576), so a positive amount is always
        // reported.
        long memory = released <= 0L ? 0x100000L : released;
        controller.notifyKillFinished(killCount, memory);
        killCount = -1;
    }

    @Override
    public void onPreAppsKill(int totalNum)
    {
        Logger.log("km_main_page_ScenesKillProcController", (new StringBuilder("[method: onPreAppsKill ] num : ")).append(totalNum).toString());
        // Skips showing again while a window from an earlier run is still on screen.
        if(isUseDefaultView() && !view.isShowing())
            view.showKillProgress(totalNum);
    }

    @Override
    public void onKillUpdate(int killedNum)
    {
        Logger.log("km_main_page_ScenesKillProcController", (new StringBuilder("[method: onKillUpdate ] num : ")).append(killedNum).toString());
        killCount = killedNum;
        if(isUseDefaultView())
            view.setPurifyingValue(killedNum);
        // Listeners are told on every update, whatever the view mode.
        controller.notifyKillUpdate(killedNum);
    }

    @Override
    public void onFinishKill(int killedNum)
    {
        Logger.log("km_main_page_ScenesKillProcController", (new StringBuilder("[method: onFinishKill ] i : ")).append(killedNum).append(", isUseDefaultFloatView : ").append(isUseDefaultView()).toString());
        if(isUseDefaultView())
            view.runAfterFade(resetTask);
        else
            reportKillTime();
    }

    @Override
    public void onAppsLoaded(List list)
    {
    }

    @Override
    public void killAll(boolean selected)
    {
        // The flag arrives as the dialog argument of ScenesController.dispatchKill: true from
        // KillTask and KillIndexTask, false from KillQuietTask.
        setUseDefaultView(selected);
        BackgroundExecutor.execute(new StartKillTask(this));
    }

    @Override
    public void kill(List apps, boolean selected)
    {
        // Same flag source as killAll; the list is passed unchanged to the manager on the
        // background task.
        setUseDefaultView(selected);
        BackgroundExecutor.execute(new StartKillListTask(this, apps));
    }

    @Override
    public void refresh()
    {
        if(accessKiller != null)
            accessKiller.refresh();
    }

    final void markStartTime()
    {
        startTime = MemoryUtil.getAvailMemory();
    }

    @Override
    public void onResultClicked(boolean isOptim)
    {
    }

    @Override
    public void onFloatDismissed()
    {
        view.dismiss((Animation.AnimationListener)null);
        // ScenesController.refreshProgress calls refresh on its cached scene 2 controller, which
        // is an AccessKillController.
        controller.refreshProgress();
        BackgroundRunner.post(new LaunchMainTask(this));
    }
}
