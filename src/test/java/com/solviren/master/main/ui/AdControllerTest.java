package com.solviren.master.main.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {

    @Test
    public void interstitialFallsThroughEveryNetworkOnNoFill() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdController ads = new AdController(activity);
        ads.initAds(false);
        AdController.lastTimeInterstitial = null;
        ads.displayFullScreenAd();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Every network answered "no fill", so the throttle is backdated a day for the next try.
        long age = System.currentTimeMillis() - AdController.lastTimeInterstitial.getTime();
        assertTrue(age > 23L * 3600 * 1000);
    }
}
