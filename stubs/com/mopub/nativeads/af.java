// Stand-in for the MoPub native-ads SDK (obfuscated names as the callers use them): loads nothing;
// every request answers "no fill".
package com.mopub.nativeads;

/** Renders a native ad into the layout its view binder names. */
public class af {

    final bh binder;

    public af(bh binder) {
        this.binder = binder;
    }
}
