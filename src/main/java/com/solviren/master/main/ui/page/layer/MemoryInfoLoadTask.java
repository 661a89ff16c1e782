package com.solviren.master.main.ui.page.layer;

import android.os.Handler;

import com.solviren.common.framework.app.AppContextHolder;
import com.solviren.common.utils.system.ProcessUtils;

/**
 * With root, the memory card tells how many apps are running now: counts them off the main
 * thread and hands the count to the layer as message 1 (arg1).
 */
class MemoryInfoLoadTask implements Runnable {
    final PurifyMainLayer layer;

    MemoryInfoLoadTask(PurifyMainLayer layer) {
        this.layer = layer;
    }

    @Override
    public void run() {
        int count = ProcessUtils.getRunningProcessList(AppContextHolder.getContext(), null).size();
        Handler handler = layer.getHandler();
        if (handler != null) {
            handler.obtainMessage(1, count, 0).sendToTarget();
        }
    }
}
