/*
 * Handler for the result layer. A message with what 4 posts layer call 1 with true and no extras,
 * the same call made by the back and finish clicks. Every other message is ignored.
 */
package com.solviren.master.main.ui.page.layer;

import android.os.Handler;
import android.os.Message;

class ResultLayerHandler extends Handler {
    final ResultLayer layer;

    ResultLayerHandler(ResultLayer l) {
        this.layer = l;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 4:
                layer.postLayerCall(1, true, new Object[0]);
                return;
            default:
                return;
        }
    }
}
