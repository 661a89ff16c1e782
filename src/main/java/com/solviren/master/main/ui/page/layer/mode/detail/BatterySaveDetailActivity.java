/*
 * Hosts the battery-save detail page. createIntent packs an int "entry" extra, and createPage
 * reads it back, defaulting to 1, then hands it to the page, which uses it to choose the starting
 * tab. onCreate also builds an ad controller, initializes it with false and immediately asks it
 * for a full-screen ad.
 */
package com.solviren.master.main.ui.page.layer.mode.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solviren.common.uilib.template.BaseActivity;
import com.solviren.common.uilib.template.BasePage;
import com.solviren.master.main.ui.AdController;

public class BatterySaveDetailActivity extends BaseActivity {
    AdController ads;

    @Override
    public BasePage createPage() {
        int entry = getIntent().getIntExtra("entry", 1);
        BatterySaveDetailPage detailPage = new BatterySaveDetailPage(this);
        detailPage.setEntry(entry);
        return detailPage;
    }

    public static Intent createIntent(Context context, int entry) {
        Intent intent = new Intent(context, BatterySaveDetailActivity.class);
        intent.putExtra("entry", entry);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ads = new AdController(this);
        ads.initAds(false);

        showInterstitial();
    }

    public void showInterstitial() {
        if(ads != null){
            ads.displayFullScreenAd();
        }
    }
}
