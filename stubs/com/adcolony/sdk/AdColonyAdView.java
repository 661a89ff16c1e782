// Stand-in for the AdColony ad SDK: loads nothing; every request answers "no fill".
package com.adcolony.sdk;

import android.content.Context;
import android.widget.FrameLayout;

public class AdColonyAdView extends FrameLayout {

    AdColonyAdView(Context context) {
        super(context);
    }
}
