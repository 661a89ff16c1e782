// Stand-in for the MoPub native-ads SDK (obfuscated names as the callers use them): loads nothing;
// every request answers "no fill".
package com.mopub.nativeads;

/** Targeting of a request (keywords); {@link bc} builds it. */
public class ba {

    final String keywords;

    ba(String keywords) {
        this.keywords = keywords;
    }
}
