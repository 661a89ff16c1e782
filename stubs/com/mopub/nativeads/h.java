// Stand-in for the MoPub native-ads SDK (obfuscated names as the callers use them): loads nothing;
// every request answers "no fill".
package com.mopub.nativeads;

import android.content.Context;

/** A native ad of a network that tracks its own view: {@code a.a(view)} hands it the view. */
public class h extends aj {

    public final al a;

    public h(Context context, String adSource, String applicationId, String feedbackUrl, i eventListeners, w rendererHelper, al tracker) {
        super(context, adSource, applicationId, feedbackUrl, eventListeners, rendererHelper);
        this.a = tracker;
    }
}
