/*
 * Routes kill requests to one of three cached KillController implementations and passes results on
 * to registered SceneListener objects. Each public kill method wraps the request in a task on
 * BackgroundExecutor. The task calls dispatchKill, which picks the controller by scene type, tells
 * the KillCallback first, then starts the kill. Controllers report back through notifyKillUpdate
 * and notifyKillFinished. refreshApps loads the running apps through LoadAppsTask into
 * notifyKilledApps.
 */
package com.solviren.master.main.ui.page.scenes;

import android.text.TextUtils;

import com.solviren.common.app.KApplication;
import com.solviren.common.thread.BackgroundRunner;
import com.solviren.common.thread.BackgroundExecutor;
import com.solviren.common.utils.misc.MemoryUtil;
import com.solviren.common.utils.misc.ThemeUtil;
import com.solviren.common.utils.system.RootCommandExecutor;
import com.solviren.kingmaster.toolbox.accessibility.config.AccessSettings;
import com.solviren.kingmaster.toolbox.accessibility.control.AccessibilityController;
import com.solviren.kingmaster.toolbox.runningapps.RunningAppsFinder;
import com.solviren.master.main.mode.AppEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScenesController
{

    /**
     * Keyed by scene type 1 to 3; each controller is created on first use and kept for the life of
     * this object.
     */
    private HashMap sceneCache;
    RunningAppsFinder killProc;
    /**
     * Raw list of SceneListener; the notify tasks read it directly.
     */
    final List listeners;

    public ScenesController()
    {
        sceneCache = new HashMap(3);
        listeners = new ArrayList();
        killProc = null;
        killProc = new RunningAppsFinder();
    }

    public void addListener(SceneListener listener)
    {
        // Duplicates are ignored, so a listener is called once per event.
        if(!listeners.contains(listener))
            listeners.add(listener);
    }

    public void removeListener(SceneListener listener)
    {
        if(listeners != null)
            listeners.remove(listener);
    }

    public void refreshApps()
    {
        BackgroundExecutor.execute(new LoadAppsTask(this));
    }

    public void killAndNotify(boolean selected, List apps, KillCallback callback)
    {
        // Uses the current scene type and turns the view flag on.
        BackgroundExecutor.execute(new KillTask(this, selected, apps, callback));
    }

    public void killQuietly(boolean selected, List apps, KillCallback callback)
    {
        // Same as killAndNotify but with the view flag off.
        BackgroundExecutor.execute(new KillQuietTask(this, selected, apps, callback));
    }

    /**
     * type is used directly as the scene type instead of getSceneType.
     */
    public void killScene(boolean selected, List apps, int type, KillCallback callback)
    {
        BackgroundExecutor.execute(new KillIndexTask(this, selected, apps, type, callback));
    }

    final void dispatchKill(boolean selected, List apps, int type, KillCallback callback, boolean dialog)
    {
        // Types other than 1, 2 or 3 give null; then neither the callback nor any kill runs.
        KillController controller = getScene(type);
        if(controller != null)
        {
            // Called before the kill starts, with the scene type that was chosen.
            if(callback != null)
                callback.onIndexDone(type);
            // selected false means kill everything, and apps is ignored.
            if(!selected)
                controller.killAll(dialog);
            else
                controller.kill(apps, dialog);
        }
    }

    public void refreshProgress()
    {
        // Creates the scene 2 controller if needed, so this also works before any kill.
        getScene(2).refresh();
    }

    private KillController getScene(int type)
    {
        KillController scene = (KillController)sceneCache.get(type);
        if(scene == null)
        {
            if(type == 1)
                scene = new ProcessWallKillController(this);
            else
            if(type == 2)
                scene = new AccessKillController(this);
            else
            if(type == 3)
                scene = new ToolboxKillController(this);
            if(scene != null)
                sceneCache.put(type, scene);
        }
        return scene;
    }

    // 1: root cleaner, 2: accessibility killer running, 3: accessibility available but not running
    public int getSceneType()
    {
        // Example: no root, the setting enabled and the service running gives 2; with root the
        // result is 1 whatever the settings.
        if(!isRooted() && AccessSettings.isAccess15Enabled(KApplication.getAppContext()))
            return isAccessibilityOn() ? 2 : 3;
        return 1;
    }

    private boolean isRooted()
    {
        return RootCommandExecutor.getInstance().hasRoot();
    }

    private boolean isAccessibilityOn()
    {
        return AccessibilityController.getInstance().isAccessRunning();
    }

    void notifyKilledApps(List appList)
    {
        // A null or empty list, or no listeners, still posts NotifyEmptyTask, so waiting code gets
        // a null result.
        if(listeners != null && !listeners.isEmpty() && appList != null && !appList.isEmpty())
        {
            List results = new ArrayList(appList.size());
            Map memoryList = MemoryUtil.getProcessMemoryMap(appList);
            for(String pkg : (List<String>)appList)
            {
                // Skips blank names and packages missing from the memory map, so the results can
                // be shorter than appList.
                if(!TextUtils.isEmpty(pkg) && memoryList.get(pkg) != null)
                {
                    AppEntity entity = new AppEntity();
                    // Every loaded entry starts checked.
                    entity.setCheck(true);
                    entity.setAppPkg(pkg);
                    entity.setAppName(ThemeUtil.getAppLabel(pkg));
                    entity.setMemoryHold(((Long)memoryList.get(pkg)).longValue());
                    results.add(entity);
                }
            }

            BackgroundRunner.post(new NotifyAppsTask(this, results));
        } else
        {
            BackgroundRunner.post(new NotifyEmptyTask(this));
        }
    }

    void notifyKillUpdate(int num)
    {
        // Calls listeners directly on the caller's thread, unlike the other notifications, which
        // are posted.
        if(listeners != null && !listeners.isEmpty())
        {
            for(SceneListener listener : (List<SceneListener>)listeners)
                listener.onKillUpdate(num);
        }
    }

    final void notifyKillFinished(int position, long memory)
    {
        // With no listeners nothing is posted. The scene 1 and scene 3 killers pass -1 as
        // position.
        if(listeners != null && !listeners.isEmpty())
            BackgroundRunner.post(new NotifyUpdateTask(this, position, memory));
    }
}
