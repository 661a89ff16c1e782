// Stand-in for the MoPub native-ads SDK (obfuscated names as the callers use them): loads nothing;
// every request answers "no fill".
package com.mopub.nativeads;

import android.view.View;

/** Hears an ad view's impression ({@code a}) and click ({@code b}). */
public interface al {

    void a(View view);

    void b(View view);
}
