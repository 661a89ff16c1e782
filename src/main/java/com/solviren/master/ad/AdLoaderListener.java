/*
 * Bridges ad loader callbacks to the listener of a NegativeScreenAdLoader. The owner's listener
 * field is read on every call, so it may be set or cleared at any time. A rendered ad first gets
 * its icon drawable shown in the privacy icon slot, and is then passed on.
 */
package com.solviren.master.ad;

import android.view.View;
import android.widget.ImageView;

import com.kingstudio.purify.R;
import com.zalvovik.ad.model.ADSource;
import com.zalvovik.ad.model.AdItem;
import com.zalvovik.ad.model.AdLoadListener;
import com.zalvovik.ad.model.TadLoadErrorInfo;

class AdLoaderListener implements AdLoadListener {
    final NegativeScreenAdLoader owner;

    AdLoaderListener(NegativeScreenAdLoader loader) {
        owner = loader;
    }

    @Override
    public void onAdRendered(AdItem tadData, View loadedView) {
        if (tadData.iconDrawable != null) {
            ImageView adMarkView = (ImageView) loadedView.findViewById(R.id.native_ad_daa_icon_image);
            if (adMarkView != null) {
                adMarkView.setImageDrawable(tadData.iconDrawable);
                adMarkView.setVisibility(View.VISIBLE);
            }
        }

        if (owner.listener != null) {
            owner.listener.onAdLoaded(tadData, loadedView);
        }

        // The visit is recorded even when no listener is set, and it counts toward the cap that
        // loadAd compares against.
        owner.visitCounter.recordVisit();
    }

    @Override
    public void onLoadError(ADSource adSource, String message, TadLoadErrorInfo errorInfo) {
        if (owner.listener != null) {
            owner.listener.onAdLoadFailed(adSource, message, errorInfo);
        }
    }

    @Override
    public void onAdLoaded(AdItem tadData) {
        // The loader's onAdLoaded event is forwarded as onAdClicked.
        if (owner.listener != null) {
            owner.listener.onAdClicked(tadData);
        }
    }
}
