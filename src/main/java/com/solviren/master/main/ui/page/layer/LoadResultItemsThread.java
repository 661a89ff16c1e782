/*
 * Runs the card chooser's filter for the given result data in a ManagedThread and hands the chosen
 * items to the result handler as message 2, which replaces the page's card list.
 */
package com.solviren.master.main.ui.page.layer;

import android.os.Message;

import com.solviren.common.thread.ManagedThread;
import com.solviren.master.main.ui.finishpage.data.FinishPageItemInfo;

class LoadResultItemsThread extends ManagedThread {

    final MemoryResultLayer layer;
    final FinishPageItemInfo info;

    LoadResultItemsThread(MemoryResultLayer layer, FinishPageItemInfo info) {
        super();
        this.layer = layer;
        this.info = info;
    }

    @Override
    public void run() {
        Message msg = layer.handler.obtainMessage(2);
        msg.obj = layer.cardAdapter.filter(info);
        layer.handler.sendMessage(msg);
    }
}
