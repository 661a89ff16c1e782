package com.zalvovik.ad.model;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.mopub.nativeads.aj;
import com.mopub.nativeads.i;
import com.mopub.nativeads.w;

/**
 * The appInstallAd and contentAd fields start null and are filled in by callers.
 */
public class AdmobNativeAd extends aj {

    public NativeAppInstallAd appInstallAd;
    public NativeContentAd contentAd;

    public AdmobNativeAd(
            @NonNull Context context,
            @NonNull String adsSourceName,
            @NonNull String applicationId,
            @NonNull String feedbackUrl,
            @NonNull i nativeEventListeners,
            @NonNull w rendererHelper) {

        // The constructor only forwards every argument to aj; it adds no state of its own.
        super(context, adsSourceName, applicationId, feedbackUrl, nativeEventListeners, rendererHelper);
    }

}
