// Stand-in for the MoPub native-ads SDK (obfuscated names as the callers use them): loads nothing;
// every request answers "no fill".
package com.mopub.nativeads;

/** Builds the targeting {@link ba}. */
public class bc {

    private String keywords;

    public bc a(String keywords) {
        this.keywords = keywords;
        return this;
    }

    public ba a() {
        return new ba(keywords);
    }
}
