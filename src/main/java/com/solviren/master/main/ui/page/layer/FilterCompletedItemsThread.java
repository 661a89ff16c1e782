/*
 * Runs when the memory result page pauses. It collects the cards that are neither type 3 nor
 * available for the current result data, and posts them as message 3 so that ResultMessageHandler
 * removes them on its own thread.
 */
package com.solviren.master.main.ui.page.layer;

import android.os.Message;

import com.solviren.common.thread.ManagedThread;
import com.solviren.master.main.ui.finishpage.ui.item.FinishPageItem;

import java.util.ArrayList;
import java.util.List;

class FilterCompletedItemsThread extends ManagedThread {

    final MemoryResultLayer layer;

    FilterCompletedItemsThread(MemoryResultLayer layer) {
        super();
        this.layer = layer;
    }

    @Override
    public void run() {
        List availableList = new ArrayList();
        for (FinishPageItem item : (List<FinishPageItem>) layer.items) {
            if (!layer.isCompletedCard(item) && !item.isAvailable(layer.resultData, false)) {
                availableList.add(item);
            }
        }
        Message msg = layer.handler.obtainMessage(3);
        msg.obj = availableList;
        layer.handler.sendMessage(msg);
    }
}
