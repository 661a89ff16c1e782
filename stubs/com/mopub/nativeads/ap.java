// Stand-in for the MoPub native-ads SDK (obfuscated names as the callers use them): loads nothing;
// every request answers "no fill".
package com.mopub.nativeads;

/** Hears that a native ad request has ended, filled or not. */
public interface ap {

    void onLoadComplete();
}
