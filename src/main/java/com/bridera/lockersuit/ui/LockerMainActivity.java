/*
 * Full-screen activity that shows the shared MainPageManager view over the lock screen. onCreate
 * sets the window flags, passes the launching intent's scenario type to the manager, initialises
 * it with this activity and installs the manager's view as content. Lifecycle, back and decoration
 * callbacks are then forwarded to that same singleton. Starting and finishing activities apply
 * fixed enter and exit transitions, and the first attach to a window after creation reports how
 * long the launch took.
 */
package com.bridera.lockersuit.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.view.WindowManager;

import com.bridera.lockersuit.AnimRes;
import com.bridera.lockersuit.GlobalConfig;
import com.bridera.lockersuit.ui.mainpage.MainPageManager;
import com.bridera.lockersuit.utils.StatsReporter;
import com.bridera.lockersuit.utils.SystemUiUtils;

public class LockerMainActivity extends FragmentActivity implements
        DecorationChangedListener {

    private static final String LOG_TAG = LockerMainActivity.class
            .getSimpleName();

    /**
     * Set at the end of onCreate and cleared after the first launch-time report, so
     * onAttachedToWindow reports at most once per creation.
     */
    private boolean reportPending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stores the application context rather than the activity, and only when no context has
        // been set yet.
        if (GlobalConfig.getContext() == null) {
            GlobalConfig.setContext(this.getApplicationContext());
        }

        // Must run before setContentView, because window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // From KitKat on, full screen is handled through system UI flags in applyImmersiveMode, so
        // FLAG_FULLSCREEN is added here only on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                            | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        }
        else{
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                            | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                            | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        Intent intent = getIntent();
        if (intent != null) {
            // Without the extra, the scenario type defaults to 2; it is handed over before init so
            // the manager has it during initialisation.
            int scenarioType = intent.getIntExtra("scenario_type", 2);
            MainPageManager.getInstance().setScenarioType(scenarioType);
        }

        applyImmersiveMode(false);
        // init comes first because the following calls read the view and state the manager holds
        // after initialisation.
        MainPageManager.getInstance().init(this,
                                new MainPageCallback(this),
                                1);
        MainPageManager.getInstance().setFragmentManager(getSupportFragmentManager());
        MainPageManager.getInstance().getManagerView().setOnDecorationChangedListener(this);
        setContentView(MainPageManager.getInstance().getManagerView());

        reportPending = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainPageManager.getInstance().onResume();
        // Marks the page as visible on every resume, after the manager's own resume handling.
        MainPageManager.getInstance().setVisibleToUser(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MainPageManager.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MainPageManager.getInstance().onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not finish the activity by itself; the manager decides
        // what back does.
        MainPageManager.getInstance().onBackPressed();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Applied right after each start: enter_in animates the incoming screen, and not_change
        // keeps this one still.
        overridePendingTransition(AnimRes.enter_in, AnimRes.not_change);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(AnimRes.enter_in, AnimRes.not_change);
    }

    @Override
    public void finish() {
        super.finish();
        // The reverse pairing on finish: this screen leaves with exit_out while the one beneath
        // stays still.
        overridePendingTransition(AnimRes.not_change, AnimRes.exit_out);
    }

    @Override
    public void onDecorationChanged(boolean enterFullMode) {
        applyImmersiveMode(enterFullMode);
    }

    /**
     * true shows the system bars (KitKat and later set the bar-visible flags, older versions clear
     * FLAG_FULLSCREEN); false goes back to full screen, which is how onCreate starts.
     */
    private void applyImmersiveMode(boolean enterFullMode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (enterFullMode) {
                getWindow().getDecorView().setSystemUiVisibility(SystemUiUtils.getSystemBarVisibleFlags());
            } else {
                getWindow().getDecorView().setSystemUiVisibility(SystemUiUtils.getFullScreenFlags());
            }
        } else {
            if (enterFullMode) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        // A launch time of -1 is skipped, so nothing is reported when the manager holds no start
        // time.
        long startTime = MainPageManager.getInstance().getLaunchTime();
        if (reportPending && startTime != -1){
            // Elapsed wall-clock milliseconds: a start at 1000 and an attach at 1350 reports
            // "350".
            long spendTime = System.currentTimeMillis() - startTime;
            StatsReporter.report(397584, String.valueOf(spendTime), false);
            reportPending = false ;
        }
        super.onAttachedToWindow();
    }
}
