package com.solviren.master.main.ui.page.layer;

import com.solviren.common.thread.BackgroundRunner;
import com.solviren.kingmaster.toolbox.accessibility.control.AccessListener;

import java.util.List;

class AppListCallback implements AccessListener {
    final KmMemoryViewLayer layer;

    AppListCallback(KmMemoryViewLayer layer){
        this.layer = layer;
    }
    @Override
    public void onAccessChanged(final List list, boolean kept) {
        // The package list is resolved on BackgroundRunner, not in this callback. The flag kept is
        // not read.
        BackgroundRunner.post(new ResolveAppsTask(this, list));
    }
}
