/*
 * Activity shell hosting a WebActivity page. It resyncs the app locale through LocaleManager after
 * the back press is handled and again after destruction.
 */
package com.solviren.master.webview;

import android.os.Bundle;

import com.solviren.common.uilib.template.BaseActivity;
import com.solviren.common.uilib.template.BasePage;
import com.solviren.master.locale.LocaleManager;

public class WebViewActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public BasePage createPage() {
        return new WebActivity(this);
    }
    
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed, so the locale sync follows the base back handling.
        syncLocale();
    }
    
    protected void onDestroy() {
        super.onDestroy();
        syncLocale();
    }

    private void syncLocale() {
        LocaleManager.getInstance().syncLocale();
    }
}
