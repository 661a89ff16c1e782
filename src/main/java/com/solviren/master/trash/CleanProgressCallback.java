/*
 * Receives cleaning progress from the SDK, relays it to the activity's handler as messages and
 * logs each stage.
 */
package com.solviren.master.trash;

import android.os.Message;
import android.util.Log;

class CleanProgressCallback implements newpackage.tmsdk.fg.module.cleanV2.g {
    final CleanV2Activity activity;

    CleanProgressCallback(CleanV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        Log.i(CleanV2Activity.TAG, "onCleanStarted : ");
    }

    @Override
    public void a(int progress, String message) {
        // Message 21 carries the prefixed text in obj and the percent in arg1, and the percent is
        // also stored on the activity.
        Message msg = activity.handler.obtainMessage(21);
        msg.obj = "垃圾清理过程：" + message;
        msg.arg1 = progress;
        activity.cleanProgress = progress;
        msg.sendToTarget();
        Log.i(CleanV2Activity.TAG, "onCleanProcessChange : " + progress + "% ::" + message);
    }

    @Override
    public void b() {
        // Cancel and finish both send message 35, so the handler cannot tell them apart.
        activity.handler.obtainMessage(35).sendToTarget();
        Log.i(CleanV2Activity.TAG, "onCleanCanceled : ");
    }

    @Override
    public void c() {
        activity.handler.obtainMessage(35).sendToTarget();
        Log.i(CleanV2Activity.TAG, "onCleanFinish : ");
    }
}
