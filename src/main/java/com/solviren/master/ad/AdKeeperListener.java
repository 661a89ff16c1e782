/*
 * Adapts ad loader callbacks for one FullScreenAdKeeper. Each result is first stored in the
 * keeper's AdStateHolder and then forwarded to the keeper's current listener. Load outcomes are
 * also counted by placement id through AdStatistics.
 */
package com.solviren.master.ad;

import android.view.View;

import com.zalvovik.ad.model.ADSource;
import com.zalvovik.ad.model.AdItem;
import com.zalvovik.ad.model.AdLoadListener;
import com.zalvovik.ad.model.TadLoadErrorInfo;

class AdKeeperListener implements AdLoadListener {
    final FullScreenAdKeeper keeper;

    AdKeeperListener(FullScreenAdKeeper keeper) {
        this.keeper = keeper;
    }

    @Override
    public void onAdRendered(AdItem tadData, View loadedView) {
        // The holder is updated before notifying. A listener that calls refreshAd from this
        // callback, as AlbumAdListener does, therefore already sees state 2 and the stored view.
        keeper.adHolder.setLoadedAd(new AdLoadedView(loadedView, tadData));
        keeper.notifyAdLoaded(tadData, loadedView);

        String placeId = null;
        if (null != tadData) {
            placeId = tadData.getPlacementId();
        }
        AdStatistics.reportAdResult(placeId, true);
    }

    @Override
    public void onLoadError(ADSource adSource, String maPlacementId, TadLoadErrorInfo errorInfo) {
        keeper.adHolder.setFailedAd(new AdLoadError(adSource, maPlacementId, errorInfo));

        keeper.notifyAdFailed(adSource, maPlacementId, errorInfo);
        AdStatistics.reportAdResult(maPlacementId, false);
    }

    @Override
    public void onAdLoaded(AdItem tadData) {
        keeper.notifyAdDisplay(tadData);
    }
}
