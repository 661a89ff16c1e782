/*
 * Trampoline activity opened by a tapped push notification. It reads the target activity class
 * name and message id from the intent extras and forwards the same intent to that class. It then
 * reports the message id on a background thread and finishes at once.
 */
package com.solviren.master.firebaseservice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Fcm回调并跳转相应的activity
 */

public class MyFcmActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Intent intent = getIntent();
            String msgId = "";
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                msgId = (String) bundle.get(PushMessage.KEY_ACTION_MSGID);
                String activity = (String) bundle.get(PushMessage.KEY_ACTIVITY);
                if (TextUtils.isEmpty(activity)) {
                    // A missing or empty target falls back to the main screen class.
                    activity = "com.solviren.master.main.ui.KmMainActivity";
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClassName(this, activity);
                startActivity(intent);
            }
            // Also runs when there are no extras, in which case it reports an empty id.
            reportMessage(msgId);
            finish();
        } catch (Throwable e) {
            // Any failure still closes the activity, such as an extra that is not a String or a
            // class name with no matching activity.
            finish();
        }

    }

    private void reportMessage(final String msgId) {

        new FcmActivityTask(this, msgId).startThread();
    }
}
