/*
 * Background thread, started by MyFcmActivity when a notification is tapped, that passes the
 * message id to SuiReporter.reportSui under a fixed event code.
 */
package com.solviren.master.firebaseservice;

import com.solviren.common.thread.ManagedThread;
import com.solviren.masterlib.helper.SuiReporter;

class FcmActivityTask extends ManagedThread {

    FcmActivityTask(MyFcmActivity activity, String msgId) {
        super();
        this.activity = activity;
        this.msgId = msgId;
    }

    final MyFcmActivity activity;
    final String msgId;

    @Override
    public void run() {

        SuiReporter.reportSui(382161, new String[]{msgId});
    }

}
