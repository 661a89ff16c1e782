// Stand-in for the StartApp ad SDK: loads nothing; every request answers "no fill".
package com.startapp.sdk.adsbase;

import android.content.Context;

public abstract class Ad {

    protected final Context context;

    protected Ad(Context context) {
        this.context = context;
    }
}
