// Stand-in for the MoPub native-ads SDK (obfuscated names as the callers use them): loads nothing;
// every request answers "no fill".
package com.mopub.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** One native ad request: {@link #a(Context, String, ba)} sends it, the listener hears when it ends. */
public class am {

    /** Whether the ad's main image must be sized before it is shown. */
    public boolean f;
    private ap listener;
    private af renderer;

    public void a(ap listener) {
        this.listener = listener;
    }

    public void a(af renderer) {
        this.renderer = renderer;
    }

    /** Requests an ad for the unit; no network fills, so the listener finds no ad in {@link #b()}. */
    public void a(Context context, String adUnitId, ba targeting) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLoadComplete();
                }
            }
        });
    }

    /** The loaded ad, or null when the request found none. */
    public aj b() {
        return null;
    }

    /** Ends the request and lets go of its listener and renderer. */
    public void a() {
        listener = null;
        renderer = null;
    }
}
