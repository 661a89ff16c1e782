package com.solviren.kingmaster.utils;

import android.content.Context;

/** The app is installed and updated through the market: "install" opens its market page. */
public final class InstallHelper {
    private InstallHelper() {
    }

    public static void install(Context context) {
        MarketUtils.openAppMarket(context);
    }
}
