/*
 * Worker thread that loads cloud items, has the manager build and reorder its items, then tells
 * the manager's listener that loading is done.
 */
package com.solviren.masterlib.notifycenter.quick;

import com.solviren.common.thread.ManagedThread;
import com.solviren.masterlib.notifycenter.notifydex.cloud.CloudItemLoader;

import java.util.List;

class ManagerLoadTask extends ManagedThread {
final NotifyCenterManager manager;

ManagerLoadTask(NotifyCenterManager manager) {
super();
this.manager = manager;
}

@Override
public void run(){
List list = CloudItemLoader.loadCloudItems();
manager.processItems(list);
// Runs after processItems so that the saved order is applied to the items just built.
manager.restoreItems();
if(manager.listener != null){
manager.listener.onItemsLoaded();
}
}
}
