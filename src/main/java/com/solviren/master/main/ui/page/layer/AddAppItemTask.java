/*
 * Adds one entry from the layer's full app list to its selected list and notifies the adapter; the
 * task for the last index also marks an action pending and refreshes the header.
 */
package com.solviren.master.main.ui.page.layer;

import com.solviren.master.main.mode.AppEntity;

class AddAppItemTask implements Runnable {
    final KmMemoryViewLayer layer;
    final int index, lastIndex;
    AddAppItemTask(KmMemoryViewLayer layer, int index, int lastIndex){
        this.layer = layer;
        this.index = index;
        this.lastIndex = lastIndex;
    }
    @Override
    public void run() {
        // Does nothing if the layer is not loaded or index is out of range, e.g. index 5 when
        // allApps holds 5 entries.
        if (!layer.isLoaded || layer.allApps.size() <= index) {
            return;
        }

        AppEntity appEntity = (AppEntity) layer.allApps.get(index);
        if (appEntity != null) {
            layer.selectedApps.add(appEntity);
            if (layer.appAdapter != null) {
                layer.appAdapter.notifyItemInserted(index);
            }
        }

        if (index == lastIndex - 1) {
            layer.isPendingAction = true;
            layer.updateHeaderState(true);
        }
    }
}
