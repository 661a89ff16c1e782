/*
 * Runnable that refreshes the list header for the given apps, then hands the apps, their total
 * memory and the current battery estimate to the adapter.
 */
package com.solviren.master.main.ui.page.layer.running;

import java.util.List;

class DataLoadTask implements Runnable
{
    final List data;
    final KmRunningListView listView;

    DataLoadTask(KmRunningListView listView, List data)
    {
        this.listView = listView;
        this.data = data;
    }

    @Override
    public void run()
    {
        // refreshHeader runs first so expectedPromoteBattery is recalculated before it is passed
        // to the adapter.
        long memoryTotal = listView.refreshHeader(data);
        listView.adapter.setData(data, memoryTotal, listView.expectedPromoteBattery);
    }
}
