/*
 * Handler passed by TrashResultPage to its FinishCardController; a message with what 4 finishes
 * the host activity, and any other code is ignored.
 */
package com.solviren.master.trash;

import android.os.Handler;
import android.os.Message;

class ResultHandler extends Handler {
    final TrashResultPage page;

    ResultHandler(TrashResultPage page) {
        this.page = page;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 4: {
                page.finishHost();
                return;
            }
        }
    }
}
