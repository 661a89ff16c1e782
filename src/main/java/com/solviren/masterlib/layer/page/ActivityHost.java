package com.solviren.masterlib.layer.page;

import android.app.Activity;
import android.content.Intent;

/**
 * Encapsulates the communication between a page and its hosting activity.
 */
public abstract interface ActivityHost {

    /**
     * The activity that pages use to start other activities and receive results.
     */
    Activity getActivity();

    void startActivityForResult2(Intent intent, int requestCode);
    void startActivity2(Intent intent);
}
