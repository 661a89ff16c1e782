package com.solviren.master.main.ui.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Brings the app's task back to the front (e.g. after the accessibility kill walked through other
 * apps' settings pages): starting it in the app's task raises that task, and it finishes at once.
 */
public class TransitActivity extends Activity {

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, TransitActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent createIntent(Context context) {
        return newIntent(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
