/*
 * Loads a native ad for one page entry without a state holder. Results go straight through
 * AdLoaderListener to the listener set here. loadAd returns early when the OS is unsupported or
 * the visit count has reached the remote cap, and AdLoaderListener records a visit when an ad
 * renders. sendAd does nothing before loadAd has created the request.
 */
package com.solviren.master.ad;

import android.content.Context;

import com.kingstudio.purify.R;
import com.mopub.nativeads.ViewBinder;
import com.solviren.master.main.ui.finishpage.b.AdEntry;
import com.solviren.master.main.ui.finishpage.b.AdPlacement;
import com.solviren.master.main.ui.finishpage.manager.FinishPageAdLoader;
import com.solviren.master.main.ui.finishpage.manager.VisitManager;
import com.zalvovik.ad.model.AdItem;
import com.zalvovik.ad.nativeads.AdRequest;
import com.zalvovik.ad.nativeads.AdRequestConfig;
import com.solviren.common.utils.system.DisplayUtils;

public class NegativeScreenAdLoader {
    private final AdPlacement pageRecord;

    private AdEntry pageData;
    private AdRequest adLoader;
    final VisitManager visitCounter;
    /**
     * Package-visible so that AdLoaderListener reads it at callback time. Set it before loadAd to
     * also receive the onAdError that marks the request start.
     */
    AdListener listener;

    public NegativeScreenAdLoader(AdEntry pageData) {
        this.pageData = pageData;
        pageRecord = AdEntry.getPlacement(pageData);

        String uniqueFlag = AdEntry.getPageKey(pageData);
        // 86400000 ms is a 24-hour window for visits keyed by the page.
        visitCounter = new VisitManager(uniqueFlag, 86400000L);
    }

    public void loadAd(Context context, boolean isTest) {
        if (!FinishPageAdLoader.isSupportedOs()) {
            return;
        }

        int visitCount =  visitCounter.getVisitCount();
        int maxLimit = AdEntry.getRemoteId(pageData);
        if (visitCount >= maxLimit) {
            return;
        }

        // The binder maps icon, title, text, call-to-action and privacy icon views.
        // AdLoaderListener later writes the ad's icon drawable into the privacy icon view.
        ViewBinder adRenderer = new ViewBinder.Builder(R.layout.nagative_screen_ad_layout)
                .iconImageId(R.id.native_ad_icon_image).titleId(R.id.native_ad_title)
                .textId(R.id.native_ad_text).callToActionId(R.id.native_call_to_action)
                .privacyInformationIconImageId(R.id.native_ad_daa_icon_image).build();

        // 进行广告请求。
        int adType = DisplayUtils.getAdImageSize(context);
        AdRequestConfig config = new AdRequestConfig(pageRecord.getPlaceId(), adRenderer, adType);
        // The isTest argument is passed straight to setEnabled on the config.
        config.setEnabled(isTest);
        adLoader = new AdRequest(context, config, pageRecord.getLabel());
        adLoader.setListener(new AdLoaderListener(this));

        if (listener != null) {
            String placeId = AdEntry.getPlacement(pageData).getPlaceId();
            listener.onAdError(placeId);
        }

        adLoader.loadAd();
    }

    public void sendAd(AdItem tadData) {
        if (adLoader != null) {
            adLoader.reportAdReturn(tadData);
        }
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }
}
