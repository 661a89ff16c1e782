package com.solviren.master.main.ui.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.R;

/**
 * Opens nothing; it finishes as soon as it is created.
 */
public class EmptyActivity  extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Every start and finish applies the same resource to both the enter and the exit
        // transition.
        overridePendingTransition(R.layout.notification_media_cancel_action, R.layout.notification_media_cancel_action);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.layout.notification_media_cancel_action, R.layout.notification_media_cancel_action);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.layout.notification_media_cancel_action, R.layout.notification_media_cancel_action);
    }
}
