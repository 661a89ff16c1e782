// Stand-in for the Google Mobile Ads SDK native formats: no ad is ever loaded.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeContentAdView extends FrameLayout {

    private NativeAd ad;
    private View callToAction;

    public NativeContentAdView(Context context) {
        super(context);
    }

    public void setNativeAd(NativeAd ad) {
        this.ad = ad;
    }

    public void setCallToActionView(View view) {
        callToAction = view;
    }
}
