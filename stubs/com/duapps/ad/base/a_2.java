// Stand-in for the DU Ad Platform SDK entry (obfuscated name as AdSdk calls it): an ad service
// that can't be had here; init and forwarded intents do nothing, so no ad is ever served.
package com.duapps.ad.base;

import android.content.Context;
import android.content.Intent;

public final class a_2 {

    private a_2() {
    }

    /** Initializes the SDK with the app's placement ids (a JSON text). */
    public static void a(Context context, String placementJson) {
    }

    /** Hands an intent (e.g. a package install) to the SDK. */
    public static void a(Context context, Intent intent) {
    }
}
