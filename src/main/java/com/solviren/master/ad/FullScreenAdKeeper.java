/*
 * Owns one full-screen ad request for a page entry. loadAd checks OS support and the visit cap,
 * builds an AdRequest, and marks the AdStateHolder as loading. AdKeeperListener later fills the
 * holder and calls the notify methods, each of which forwards to whatever listener is attached at
 * that moment. FullScreenAlbumAdHolder reads the holder to show the ad and then calls sendAd.
 */
package com.solviren.master.ad;

import android.content.Context;
import android.view.View;

import com.kingstudio.purify.R;
import com.mopub.nativeads.ViewBinder;
import com.solviren.master.main.ui.finishpage.b.AdEntry;
import com.solviren.master.main.ui.finishpage.b.AdPlacement;
import com.solviren.master.main.ui.finishpage.manager.FinishPageAdLoader;
import com.solviren.master.main.ui.finishpage.manager.VisitManager;
import com.zalvovik.ad.model.ADSource;
import com.zalvovik.ad.model.AdItem;
import com.zalvovik.ad.model.TadLoadErrorInfo;
import com.zalvovik.ad.nativeads.AdRequest;
import com.zalvovik.ad.nativeads.AdRequestConfig;
import com.solviren.common.utils.system.DisplayUtils;

public class FullScreenAdKeeper {
    private AdEntry pageData;
    private AdRequest adLoader;
    private VisitManager visitCounter;
    AdStateHolder adHolder;
    private AdListener listener;

    public FullScreenAdKeeper(AdEntry pageData) {
        this.pageData = pageData;

        String uniqueFlag = AdEntry.getPageKey(pageData);
        // 86400000 ms is 24 hours. The same page key and window are used by the VisitManager on
        // which FullScreenAlbumAdHolder records visits.
        visitCounter = new VisitManager(uniqueFlag, 86400000L);
        adHolder = new AdStateHolder();
    }

    public void loadAd(Context context) {
        if (!FinishPageAdLoader.isSupportedOs()) {
            AdStatistics.reportAdEvent("[FullScreenAdKeeper] ad not support");
            return;
        }

        int visitCount =  visitCounter.getVisitCount();
        // The remote value serves as the visit cap. For example, visitCount 3 with maxLimit 3
        // skips the load, and visitCount 2 proceeds.
        int maxLimit = AdEntry.getRemoteId(pageData);

        AdStatistics.reportAdEvent(String.format("[FullScreenAdKeeper] visitCount = %s, max = %s ", visitCount, maxLimit));
        if (visitCount >= maxLimit) {
            AdStatistics.reportAdEvent("[FullScreenAdKeeper] ad reach max");
            return;
        }

        // 初始化广告配置。
        AdPlacement record = AdEntry.getPlacement(pageData);
        ViewBinder adRenderer = new ViewBinder.Builder(R.layout.full_screen_ad_btn)
                .callToActionId(R.id.native_call_to_action).build();
        int adType = DisplayUtils.getAdImageSize(context);
        AdRequestConfig config = new AdRequestConfig(record.getPlaceId(), adRenderer, adType);

        adLoader = new AdRequest(context, config, record.getLabel());
        adLoader.setListener(new AdKeeperListener(this));

        // Loading (1) passes the setState filter. Any listener attached after this point sees
        // state 1 until AdKeeperListener stores a result.
        adHolder.setState(1);
        // The request start is reported before loadAd runs, either by the listener or, when none
        // is set, directly through reportAdShow.
        notifyError(record.getPlaceId());
        adLoader.loadAd();
        
        AdStatistics.reportAdEvent("[FullScreenAdKeeper] loadAds");
    }

    public void sendAd(AdItem tadData) {
        if (adLoader != null) {
            adLoader.reportAdReturn(tadData);
        }
    }

    public AdStateHolder getAdHolder() {
        return adHolder;
    }

    public void setListener(AdListener listener){
        this.listener = listener;
    }

    protected void notifyError(String placeId) {
        if (this.listener != null) {
            this.listener.onAdError(placeId);
        } else {
            AdStatistics.reportAdShow(placeId);
        }
    }

    protected void notifyAdLoaded(AdItem tadData, View loadedView) {
        if(this.listener != null) {
            this.listener.onAdLoaded(tadData, loadedView);
        }

    }

    protected void notifyAdFailed(ADSource adSource, String maPlacementId, TadLoadErrorInfo errorInfo) {
        if(this.listener != null) {
            this.listener.onAdLoadFailed(adSource, maPlacementId, errorInfo);
        }

    }

    /**
     * The loader's onAdLoaded event arrives here through AdKeeperListener and is handed on as
     * onAdClicked.
     */
    protected void notifyAdDisplay(AdItem tadData) {
        if(this.listener != null) {
            this.listener.onAdClicked(tadData);
        }
    }
}
