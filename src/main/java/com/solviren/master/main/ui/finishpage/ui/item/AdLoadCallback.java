/*
 * Ad listener that connects the loader to a FinishPageAdItem. On a successful load it hands the ad
 * data and view to the item and asks it to show them. Ad errors are only reported, and clicks and
 * load failures are ignored.
 */
package com.solviren.master.main.ui.finishpage.ui.item;

import android.view.View;

import com.solviren.master.ad.AdListener;
import com.solviren.master.ad.AdStatistics;
import com.zalvovik.ad.model.ADSource;
import com.zalvovik.ad.model.TadLoadErrorInfo;

class AdLoadCallback implements AdListener {

    final FinishPageAdItem owner;

    AdLoadCallback( FinishPageAdItem owner ) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked( com.zalvovik.ad.model.AdItem item ) {
    }

    @Override
    public void onAdError( String error ) {
        AdStatistics.reportAdEvent( error );
    }

    @Override
    public void onAdLoadFailed( ADSource source, String errorMsg, TadLoadErrorInfo errorInfo ) {
    }

    @Override
    public void onAdLoaded( com.zalvovik.ad.model.AdItem item, View view ) {
        // Both fields are set before tryShowAd, because the display step checks adView and binds
        // adData.
        owner.adData = item;
        owner.adView = view;
        owner.tryShowAd( "load finish in callback" );
    }
}
