/*
 * Activity that closes itself in onCreate before setting any content, with every start and finish
 * routed through overrides that drop the transition animation.
 */
package com.solviren.master.main.ui.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class EmptyActivity  extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This goes through the finish override below, so closing also runs
        // overridePendingTransition(0, 0) after super.finish().
        finish();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Every start and finish uses no animation for both the enter and the exit
        // transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(0, 0);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }
}
