/*
 * Activity without UI that runs GuideTypeDetector. When a type qualifies, it launches
 * GuideActivity with the detected type and level; it always finishes.
 */
package com.solviren.master.main.ui.floatwindow;

import android.app.Activity;
import android.os.Bundle;

public class MockGuideReceiver extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GuideTypeDetector detector = new GuideTypeDetector();
        if (detector.detect()) {
            startActivity(GuideActivity.createLaunchIntent(this.getApplicationContext(), detector.getDetectedType(), detector.getDetectedLevel()));
        }
        finish();
    }
}
