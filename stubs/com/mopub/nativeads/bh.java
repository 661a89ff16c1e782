// Stand-in for the MoPub native-ads SDK (obfuscated names as the callers use them): loads nothing;
// every request answers "no fill".
package com.mopub.nativeads;

/** The ids of a native ad layout; {@link ViewBinder} builds it. */
public class bh {

    public final int layoutId;
    /** The main image view's id. */
    public final int e;

    protected bh(int layoutId, int mainImageId) {
        this.layoutId = layoutId;
        this.e = mainImageId;
    }
}
