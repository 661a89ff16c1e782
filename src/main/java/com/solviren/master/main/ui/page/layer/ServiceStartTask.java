/*
 * Thread task that enables the pure mode service only on a rooted device. Rooted or not, it then
 * posts state 0 to the main layer.
 */
package com.solviren.master.main.ui.page.layer;

import com.solviren.common.thread.ManagedThread;
import com.solviren.common.utils.system.RootCommandExecutor;
import com.solviren.master.funcservice.mgr.FuncServiceLocator;

class ServiceStartTask extends ManagedThread {
    final PurifyMainLayer layer;

    ServiceStartTask(PurifyMainLayer l) {
        this.layer = l;
    }

    @Override
    public void run() {
        if (RootCommandExecutor.getInstance().isRooted()) {
            FuncServiceLocator.getPureModeService().setEnabled(true);
        }
        layer.postState(0);
    }
}
