// Stand-in for the MoPub native-ads SDK (obfuscated names as the callers use them): loads nothing;
// every request answers "no fill".
package com.mopub.nativeads;

import android.widget.ImageView;

/** Loads an ad icon (falling back to the cover) into a view; the stand-in fetches nothing. */
public final class ax {

    private ax() {
    }

    public static void a(ImageView view, String iconUrl, String coverUrl) {
    }
}
