// Stand-in for the MoPub native-ads SDK (obfuscated names as the callers use them): loads nothing;
// every request answers "no fill".
package com.mopub.nativeads;

/** The texts and image URLs of a rendered ad, kept as its view's tag. */
public class be {

    String title;
    String text;
    String logoUrl;
    String imageUrl;
    String coverUrl;
    String iconUrl;

    public String i() {
        return title;
    }

    public String j() {
        return text;
    }

    public String k() {
        return logoUrl;
    }

    public String l() {
        return imageUrl;
    }

    public String n() {
        return coverUrl;
    }

    public String o() {
        return iconUrl;
    }
}
