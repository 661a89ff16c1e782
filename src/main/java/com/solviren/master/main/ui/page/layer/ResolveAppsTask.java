/*
 * Runs after an access change: it clears the layer's lists, refreshes the adapter, marks the layer
 * unloaded and asks the main controller to refresh its apps.
 */
package com.solviren.master.main.ui.page.layer;

import com.solviren.master.main.mode.AppEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ResolveAppsTask implements Runnable {
    final AppListCallback callback;
    final List packages;
    ResolveAppsTask(AppListCallback callback, List packages){
        this.callback =callback;
        this.packages = packages;
    }
    @Override
    public void run() {
        List arrayList = new ArrayList();
        Iterator itor = packages.iterator();
        while (itor.hasNext()) {
            AppEntity appEntity = new AppEntity();
            appEntity.setAppPkg((String)itor.next());
            arrayList.add(appEntity);
        }
        callback.layer.clearLists();
        callback.layer.appAdapter.notifyDataSetChanged();
        // With isLoaded false, any AddAppItemTask that runs afterwards returns without adding.
        callback.layer.isLoaded = false;
        callback.layer.mainController.refreshApps();
    }
}
