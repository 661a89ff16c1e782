// Stand-in for the Google Mobile Ads SDK native formats: no ad is ever loaded.
package com.google.android.gms.ads.formats;

public abstract class NativeAd {
}
