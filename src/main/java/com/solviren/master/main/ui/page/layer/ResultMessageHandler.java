/*
 * Handler for the memory result page, bound to the looper of the thread that builds the layer.
 * Messages 1 and 3 remove cards, message 2 replaces the card list with the loaded one, and message
 * 4 posts layer call 1 with keepAlive and releases every card.
 */
package com.solviren.master.main.ui.page.layer;

import android.os.Handler;
import android.os.Message;

import java.util.List;

class ResultMessageHandler extends Handler {

    final MemoryResultLayer layer;

    ResultMessageHandler(MemoryResultLayer layer) {
        super();
        this.layer = layer;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // arg1 carries the card type and arg2 the subtype to match; an arg2 of 0 matches
                // by type only.
                int type = msg.arg1;
                int relate = msg.arg2;
                layer.removeCards(type, relate);
                break;
            case 2:
                layer.items.clear();
                layer.items.addAll((List) msg.obj);
                layer.cardAdapter.markFollowingItems(layer.items);
                layer.resultAdapter.setItems(layer.items);
                layer.resultAdapter.notifyDataSetChanged();
                break;
            case 3:
                layer.refreshCards((List) msg.obj);
                layer.resultAdapter.setItems(layer.items);
                layer.resultAdapter.notifyDataSetChanged();
                break;
            case 4:
                layer.postLayerCall(1, true, layer.keepAlive);
                layer.releaseCards();
                break;
            default:
                break;
        }
    }
}
