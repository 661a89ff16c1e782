package com.solviren.kingmaster.welcome;

import android.app.Activity;

import com.solviren.kingmaster.utils.MarketUtils;

/**
 * The welcome guide's confirm button: takes the user to the app's page in the market.
 */
public class WelcomeHandler {

    public static void handleConfirm(Activity activity) {
        if (activity != null) {
            MarketUtils.openAppMarket(activity);
        }
    }
}
