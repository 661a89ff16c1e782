/*
 * A listener whose callbacks all do nothing. Attached to FullScreenAdKeeper, it also suppresses
 * the direct reportAdShow that notifyError makes when no listener is set.
 */
package com.solviren.master.ad;

import android.view.View;

import com.zalvovik.ad.model.ADSource;
import com.zalvovik.ad.model.AdItem;
import com.zalvovik.ad.model.TadLoadErrorInfo;

public class EmptyAdListener implements AdListener{

    @Override
    public void onAdError(String placeId) {

    }

    @Override
    public void onAdLoaded(AdItem tadData, View loadedView) {

    }

    @Override
    public void onAdLoadFailed(ADSource adSource, String message, TadLoadErrorInfo errorInfo) {

    }

    @Override
    public void onAdClicked(AdItem tadData) {

    }
}
