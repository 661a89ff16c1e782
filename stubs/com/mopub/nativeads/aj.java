// Stand-in for the MoPub native-ads SDK (obfuscated names as the callers use them): loads nothing;
// every request answers "no fill".
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** A loaded native ad. The stand-in never loads one. */
public class aj {

    final Context context;
    final String adSource;
    final String applicationId;
    final String feedbackUrl;
    al listener;

    public aj(Context context, String adSource, String applicationId, String feedbackUrl, i eventListeners, w rendererHelper) {
        this.context = context;
        this.adSource = adSource;
        this.applicationId = applicationId;
        this.feedbackUrl = feedbackUrl;
    }

    public void a(al listener) {
        this.listener = listener;
    }

    /** Makes the ad's view inside {@code parent}. */
    public View a(Context context, ViewGroup parent) {
        return new View(context);
    }

    /** Binds the ad's data to its view. */
    public void b(View view) {
    }

    /** Starts tracking impressions and clicks of the view. */
    public void a(View view) {
    }

    /** The name of the ad's source network. */
    public String b() {
        return adSource;
    }

    public String c() {
        return applicationId;
    }
}
