/*
 * A transient activity that passes a guide request to GuideManager and finishes at once without
 * showing a page. Callers build its intent with createLaunchIntent. onCreate starts the guide only
 * when the app is in the background, no guide is active and the engine is disabled.
 */
package com.solviren.master.main.ui.floatwindow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solviren.common.framework.main.MainExitReceiver;
import com.solviren.common.uilib.template.BaseActivity;
import com.solviren.common.uilib.template.BasePage;
import com.solviren.master.app.KMApplication;
import com.solviren.masterlib.engine.config.EngineConfig;

public class GuideActivity extends BaseActivity {

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this activity. The level travels
     * under the extra_ui_type key.
     */
    public static Intent createLaunchIntent(Context context, int type, int level) {
        Intent intent = new Intent();
        intent.setClass(context, GuideActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_type", type);
        intent.putExtra("extra_ui_type", level);
        return intent;
    }

    @Override
    public BasePage createPage() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean inForeground = KMApplication.isInForeground();
        boolean engineEnabled = EngineConfig.isEngineEnabled(getApplicationContext());
        // If any one of these three conditions holds, the guide is skipped and the main exit
        // receiver is asked to exit.
        if (inForeground || GuideManager.getInstance().isActive() || engineEnabled) {
            finish();
            MainExitReceiver.requestExit();
            return;
        }
        Intent intent = getIntent();
        int type = intent.getIntExtra("extra_type", -1);
        int level = intent.getIntExtra("extra_ui_type", -1);
        // -1 marks a missing extra, so the guide starts only when both values were supplied.
        if (type != -1 && level != -1) {
            GuideManager.getInstance().startGuide(type, level);
        }
        finish();
    }
}
