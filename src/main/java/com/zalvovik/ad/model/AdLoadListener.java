package com.zalvovik.ad.model;

import android.view.View;

/**
 * onLoadError gets the source and placement id because a failed load has no AdItem to pass.
 */
public interface AdLoadListener {
    public void onAdLoaded(AdItem item);

    public void onAdRendered(AdItem item , View view );

    public void onLoadError(ADSource source, String placementId, TadLoadErrorInfo errorInfo);

}
