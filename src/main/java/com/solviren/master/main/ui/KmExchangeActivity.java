/*
 * Short-lived dispatcher that reads an exchange code from the launching intent, opens a target
 * screen and finishes. onCreate gets the code and a Bundle of input data in one of three ways
 * depending on the intent action. Two fixed codes go to dedicated screens, and all other codes go
 * through openPage. openPage looks the code up in a lazily built static table and falls back to
 * KmMainActivity for codes it does not know. A flag for the external package decides statistics
 * reports and page titles.
 */
package com.solviren.master.main.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import com.solviren.common.utils.pm.AppContext;
import com.solviren.common.utils.pm.Logger;
import com.solviren.kingmaster.dispatch.ActionItem;
import com.solviren.kingmaster.dispatch.ItemLauncher;
import com.solviren.kingmaster.dispatch.LauncherProvider;
import com.solviren.kingmaster.toolbox.processwall.ui.ProcWallSettingActivity;
import com.solviren.master.main.ui.qqpimsecure.MainActivityForQQpimSecure;
import com.solviren.masterlib.engine.config.EngineConfig;
import com.solviren.masterlib.network.statics.StatsReporter;
import com.solviren.sdkuninstall.UninstallItem;
import com.kingstudio.purify.R;

public class KmExchangeActivity extends Activity {
    // exchange code -> item to launch
    private static SparseArray<ActionItem> pages;

    /**
     * Only one code is mapped, so every other code takes the main-screen fallback in openPage.
     */
    private void initPages() {
        ItemLauncher launcher = LauncherProvider.getInstance(null);

        pages = new SparseArray<ActionItem>();

        pages.put(268435457, launcher.getItem(UninstallItem.class));

    }

    private void openPage(final int index, boolean from15Sdk, final Object inputData) {
        // Built on first use and kept static, so later instances reuse the same table.
        if (pages == null) {
            initPages();
        }

        ActionItem item = pages.get(index);
        // An unknown code, including the default -1 when none was read, opens the main screen. A
        // statistic is reported only for the external caller.
        if (item == null) {
            if (from15Sdk) {
                StatsReporter.report(180155);
            }
            goMainActivity();
            return;
        }

        Bundle bundle;
        // The caller's Bundle is reused when one was given, so its extras, exchange code included,
        // are forwarded to the target.
        if (inputData != null && inputData instanceof Bundle) {
            bundle = (Bundle) inputData;
        } else {
            bundle = new Bundle();
        }

        // Only for the uninstall item opened from the external package is a dedicated page title
        // added to the forwarded extras.
        if (from15Sdk && item instanceof UninstallItem) {
            StatsReporter.report(180153);
            bundle.putString("km_page_title", AppContext.get().getString(R.string.uninstall_title_from_qqpimsecure));
        }

        Intent intent = new Intent();
        // CLEAR_TOP together with SINGLE_TOP reuses an existing instance of the target in the task
        // instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtras(bundle);
        LauncherProvider.getInstance(null).launch(this, item, intent);
    }

    private void goMainActivity() {

        Logger.log("particle_appearAnimation", "goMainActivity");
        final Intent intent = new Intent(this, KmMainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Without an intent there is no code to route, so the main screen opens.
        if (intent == null) {
            goMainActivity();
            finish();
            return;
        }

        boolean from15Sdk = false;
        int exchangeCode = -1;
        Object inputData = null;
        // Any failure while reading extras leaves the code at -1, so routing falls back to the
        // main screen.
        try {
            String action = intent.getAction();
            // For the external open action, the code comes from the input_data Bundle and the
            // caller counts as the external package.
            if ("com.tencent.qqpimsecure.intent.action.OPEN".equals(action)) {
                from15Sdk = true;
                inputData = intent.getParcelableExtra("input_data");
                if (inputData != null && inputData instanceof Bundle) {
                    exchangeCode = ((Bundle) inputData).getInt("km_exchange_code", -1);
                }
            } else if ("com.solviren.master.intent.action.EXCHANGE".equals(action)) {
                // For this action the code is a top-level int extra, and all extras are forwarded
                // as input data.
                inputData = intent.getExtras();
                exchangeCode = intent.getIntExtra("km_exchange_code", -1);
            } else {
                // For any other action, the code is read as in the external case, and the external
                // flag is set only when product_package names that package.
                inputData = intent.getParcelableExtra("input_data");
                String pkg = intent.getStringExtra("product_package");
                if (pkg == null) pkg = "null";

                if ("com.tencent.qqpimsecure".equals(pkg)) from15Sdk = true;
                if (inputData != null && inputData instanceof Bundle) {
                    exchangeCode = ((Bundle) inputData).getInt("km_exchange_code", -1);
                }
            }

        } catch (Throwable e) {

        }

        try {
            // Two codes skip the table. Code 268435460 always passes true as the external flag,
            // whatever the caller was.
            switch (exchangeCode) {
                case 268435460: {
                    gotoGuidPage(true, inputData);
                    break;
                }
                case 268435458: {
                    // The monitor setting chooses between the process-wall settings screen and the
                    // guide screen.
                    if (EngineConfig.isMonitorEnabled()) {
                        gotoProcWallSettingPage();
                    } else {
                        gotoQqPimSecureGuidePage();
                    }
                    break;
                }
                default: {
                    openPage(exchangeCode, from15Sdk, inputData);
                }
                break;
            }
        } catch (Throwable e) {
        }

        // Every path that gets past the null-intent check reaches this call, so the dispatcher
        // never stays on the back stack.
        finish();
    }

    private void gotoProcWallSettingPage() {
        Logger.log("particle_appearAnimation", "gotoProcWallSettingPage");
        StatsReporter.report(180149);

        final Intent intent = new Intent(this, ProcWallSettingActivity.class);
        intent.putExtra("extra_other_enter", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("setting_title", AppContext.get().getString(R.string.procwall_setting_page_title_qqpimsecure));
        startActivity(intent);
    }

    private void gotoQqPimSecureGuidePage() {
        Logger.log("particle_appearAnimation", "gotoGuidPageFromQQPimSecure");
        StatsReporter.report(180150);
        final Intent intent = new Intent(this, MainActivityForQQpimSecure.class);
        intent.putExtra("extra_other_enter", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * The pure-mode flag and the forwarded input extras are attached only when the monitor is
     * disabled. When it is enabled, the main screen opens with only extra_other_enter.
     */
    private void gotoGuidPage(boolean from15Sdk, Object inputData) {
        Logger.log("particle_appearAnimation", "gotoGuidPage");
        Intent intent = new Intent(this, KmMainActivity.class);
        intent.putExtra("extra_other_enter", true);
        if ((!EngineConfig.isMonitorEnabled())) {
            intent.putExtra(KmMainActivity.pureModeKey, from15Sdk);
            if (inputData != null && inputData instanceof Bundle) {
                Bundle bundle = (Bundle) inputData;
                intent.putExtras(bundle);
            }
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        startActivity(intent);
    }
}
