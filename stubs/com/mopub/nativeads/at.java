// Stand-in for the MoPub native-ads SDK (obfuscated names as the callers use them): loads nothing;
// every request answers "no fill".
package com.mopub.nativeads;

import android.widget.ImageView;

/** Loads an ad image into a view; the stand-in fetches nothing. */
public final class at {

    private at() {
    }

    public static void a(String url, ImageView view) {
    }
}
