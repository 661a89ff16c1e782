/*
 * FullScreenAlbumAdHolder installs this listener on its keeper while the ad is not yet loaded. A
 * loaded ad triggers refreshAd to show it, plus an impression report. onAdClicked reports a click
 * for the page, a started request goes to reportAdShow, and load failures are ignored.
 */
package com.solviren.master.ad;

import android.view.View;

import com.solviren.master.main.ui.finishpage.b.AdEntry;
import com.zalvovik.ad.model.ADSource;
import com.zalvovik.ad.model.AdItem;
import com.zalvovik.ad.model.TadLoadErrorInfo;

class AlbumAdListener implements AdListener {
    final FullScreenAlbumAdHolder holder;

    AlbumAdListener(FullScreenAlbumAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdLoadFailed(ADSource adSource, String message, TadLoadErrorInfo errorInfo) {

    }

    @Override
    public void onAdClicked(AdItem tadData) {
        AdEntry.reportClick(holder.pageData);
    }

    @Override
    public void onAdError(String placeId){
        AdStatistics.reportAdShow(placeId);
    }

    @Override
    public void onAdLoaded(AdItem tadData, View loadedView) {
        holder.refreshAd(false);
        AdEntry.reportImpression(holder.pageData);
    }

}
