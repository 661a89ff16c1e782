/*
 * Wraps the Google Analytics library so callers can send category, action and label events through
 * one shared tracker. Setup is lazy: the first sendEvent runs initTracker, which finds a Context,
 * picks the tracking ID from the package name and gets the library instance. The Tracker itself is
 * created on the first send after setup succeeds and is reused from then on.
 */
package analytics;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.solviren.common.app.KApplication;

/**
 * 对GA库的封装，便于使用
 */

public class AnalyticsTracker {

    private static AnalyticsTracker instance;
    private String trackingId;
    private GoogleAnalytics analytics;
    private Tracker tracker;
    private Context context;
    /**
     * Stays false until initTracker succeeds, so each sendEvent retries setup while no Context is
     * available.
     */
    private boolean initialized = false;

    /**
     * Returns false only when neither the stored context nor the application context is available,
     * which leaves trackingId and analytics unset.
     */
    private boolean initTracker() {


        if (context == null)
            context = KApplication.getAppContext();
        if (context == null)
            return false;                // 空context


        // Package names containing "purify" get the first ID and all others get the second.
        if (context.getPackageName().contains("purify")) {
            trackingId = "UA-XXXXXXXX-1";
        } else {
            trackingId = "UA-XXXXXXXX-2";
        }


        analytics = GoogleAnalytics.getInstance(context);


        return true;
    }

    public static AnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }

    public void sendEvent(String category, String action, String label) {


        if (!initialized) {
            initialized = initTracker();
        }

        if (!initialized)
            return;

        // Built once from the chosen ID, then shared by every later event.
        if (tracker == null) {
            tracker = analytics.newTracker(trackingId);
        }
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)               // 类目名称
                .setAction(action)                  // 动作
                .setLabel(label)                   // 标记
                .build());
    }
}
