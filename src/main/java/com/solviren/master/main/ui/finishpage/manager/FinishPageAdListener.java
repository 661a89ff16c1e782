/*
 * Receives ad load callbacks for one FinishPageAdLoader. It writes results back through that
 * loader's package-visible fields: the rendered view, the listener, the load start time and the
 * visit counter.
 */
package com.solviren.master.main.ui.finishpage.manager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.solviren.master.ad.AdStatistics;
import com.kingstudio.purify.R;
import com.zalvovik.ad.model.ADSource;
import com.zalvovik.ad.model.AdItem;
import com.zalvovik.ad.model.AdLoadListener;
import com.zalvovik.ad.model.TadLoadErrorInfo;

class FinishPageAdListener implements AdLoadListener {

    final FinishPageAdLoader owner;

    FinishPageAdListener(FinishPageAdLoader owner){
        this.owner = owner;
    }

    /**
     * A null item or view returns early and records nothing. Otherwise it shows the icon drawable
     * in the privacy icon slot and sizes the view to full width, with the height taken from
     * adItem.getPosition(). It then stores the view on the owner, notifies the listener, reports
     * the load time and records a visit. That visit raises the count that tryShow compares with
     * the remote limit.
     */
    @Override
    public void onAdRendered(AdItem adItem, View view) {
        if (adItem == null) {
            return;
        }
        if (view == null) {
            return;
        }
        if (adItem.iconDrawable != null) {
            ImageView ivDaaLogo = (ImageView) view.findViewById(R.id.native_ad_daa_icon_image);
            if (ivDaaLogo != null) {
                ivDaaLogo.setImageDrawable(adItem.iconDrawable);
                ivDaaLogo.setVisibility(View.VISIBLE);
            }
        }
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, adItem.getPosition()));
        this.owner.adView = view;
        if (this.owner.listener != null) {
            this.owner.listener.onAdLoaded(adItem, view);
        }
        // Elapsed time since loadAd stamped the start: a load started at 1000 and rendered at 1850
        // gives 850.
        long loadDuration = System.currentTimeMillis() - this.owner.loadStartMillis;
        this.owner.reportLoadDuration(loadDuration);
        this.owner.refreshTimer.recordVisit();
        AdStatistics.reportAdResult(adItem.getPlacementId(), true);
    }

    @Override
    public void onLoadError(ADSource adSource, String placeId, TadLoadErrorInfo errorInfo) {
        if (this.owner.listener != null) {
            this.owner.listener.onAdLoadFailed(adSource, placeId, errorInfo);
        }
        AdStatistics.reportAdResult(placeId, false);
    }

    @Override
    public void onAdLoaded(AdItem adItem) {
        if (this.owner.listener != null) {
            this.owner.listener.onAdClicked(adItem);
        }
    }

}
