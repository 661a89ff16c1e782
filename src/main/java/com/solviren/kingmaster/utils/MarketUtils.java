package com.solviren.kingmaster.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens this app's page in the app market, where it is updated and rated. */
public final class MarketUtils {

    private static final String MARKET_PACKAGE = "com.android.vending";

    private MarketUtils() {
    }

    static Intent marketIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** Rating goes through the market app, so it is offered only where one is installed. */
    public static boolean canRate(Activity activity) {
        return activity != null && !activity.getPackageManager().queryIntentActivities(marketIntent(activity), 0).isEmpty();
    }

    /** Whether a market app can show this app's page. */
    public static boolean isMarketAvailable(Context context) {
        return context != null && !context.getPackageManager().queryIntentActivities(marketIntent(context), 0).isEmpty();
    }

    /** The market page when a market app is there, else the same page in the browser. */
    public static boolean openAppMarket(Context context) {
        Intent intent = marketIntent(context);
        if (context.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
