/*
 * Callbacks the ad loaders drive: onAdError receives the placement id when a request starts, and
 * the others carry load results.
 */
package com.solviren.master.ad;

import android.view.View;

import com.zalvovik.ad.model.ADSource;
import com.zalvovik.ad.model.AdItem;
import com.zalvovik.ad.model.TadLoadErrorInfo;

public interface AdListener{
    void onAdLoadFailed(ADSource adSource, String message, TadLoadErrorInfo errorInfo);

    void onAdClicked(AdItem tadData);

    void onAdLoaded(AdItem tadData, View loadedView);

    void onAdError(String placeId);
}
