/*
 * Rotates interstitial and inline banner ads across the AdColony and StartApp SDKs by walking an
 * ordered list of network names, moving to the next entry whenever a load fails. initAds must run
 * first: it fills the shared static flows from the device country code, configures both SDKs,
 * creates the listeners and can start banners. displayFullScreenAd and refreshBanner only make new
 * requests once enough seconds have passed since lastTimeInterstitial or lastTimeBannerRefresh.
 * Those timestamps are static, so every instance shares them. Listener callbacks either show the
 * ad and restamp the time, or call the choose methods again to advance the per-instance cursors.
 */
package com.solviren.master.main.ui;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdSize;
import com.adcolony.sdk.AdColonyAdView;
import com.adcolony.sdk.AdColonyAdViewListener;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;
import com.kingstudio.purify.R;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerListener;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AdController {

    /**
     * Cached size of BANNERS_NETWORK_FLOW. chooseAndDisplayInlineBanner compares its cursor
     * against this value rather than the list, so it must be reassigned whenever the list changes,
     * as initAds and updateAdsConfig do.
     */
    public static int BANNERS_NETWORK_COUNT;
    /**
     * Master switch checked before each interstitial or banner attempt; updateAdsConfig overwrites
     * it on every call.
     */
    public static boolean ADS_SHOWING_ON = true;
    /**
     * Cached size of NETWORK_FLOW, used as the upper bound of the interstitial cursor.
     */
    public static int NETWORK_COUNT;


    /**
     * Minimum seconds between interstitial attempts, checked in displayFullScreenAd.
     * updateAdsConfig replaces it only with a positive value.
     */
    public static int DELAY_BETWENN_ADS_SECONDS = 40;
    /**
     * Minimum seconds between banner reloads, checked in refreshBanner. It is replaced only with a
     * positive value.
     */
    public static int DELAY_BANNER_REFRESH = 30;

    /**
     * These are static, so the intervals hold across instances and activities. initAds only seeds
     * them when they are still null.
     */
    public static Date lastTimeInterstitial;
    public static Date lastTimeBannerRefresh;

    /**
     * These listeners are created once in initAds and reused for every request.
     */
    private AdColonyFullScreenListener adColonyFullScreennListener;
    private StartAppAd startAppAd;
    private StartAppListener startAppListener;
    private StartAppAdEventListener startAppAdEventListener;

    /**
     * Container looked up by id in initAds. The banner listeners replace its children with each
     * loaded banner view.
     */
    RelativeLayout sdkXInlineBannerLayout;
    Banner startAppBanner;

    /**
     * Ordered network names, with index 0 tried first. initAds only fills these when they are
     * null, so a later instance keeps flows set earlier or set by updateAdsConfig.
     */
    public static List<String> NETWORK_FLOW;
    public static List<String> BANNERS_NETWORK_FLOW;

     Activity activity;
    private boolean isSplash = true;

    /**
     * When false, initAds disables the StartApp splash ad before creating startAppAd.
     */
    public static boolean STARTAPP_SPLASH = false;

    public AdController(Activity context) {
        activity = context;
    }


    /**
     * Application and zone ids passed to AdColony.configure and StartAppSDK.init. The zone ids are
     * reused for every interstitial and banner request.
     */
    private String STARTAPP_APP_ID = "YOUR_STARTAPP_APP_ID";
    private String AD_COLONY_APP_ID = "YOUR_ADCOLONY_APP_ID";
    private String AD_COLONY_INTERSTITIAL_ID = "YOUR_ADCOLONY_INTERSTITIAL_ZONE_ID";
    private String AD_COLONY_BANNER_ID = "YOUR_ADCOLONY_BANNER_ZONE_ID";
    /**
     * Two-letter country code from AdUtil.getLanguage. It stays "us" until initAds runs, and it
     * chooses the network order.
     */
    String LANG = "us";



    /**
     * Cursors into the two flows. Each choose call reads the entry at the cursor and then
     * increments it, so a failure callback that calls choose again moves to the next network.
     */
    private int currentInterstitialAdNetwork = 0;
    private int currentBannerAdNetwork = 0;
    private boolean bannerClosed = false;
    private int screenWidth=0;

    /**
     * Stores the display width in density-independent pixels; for example, 1080 px at density 3.0
     * gives 360. Any exception leaves screenWidth at 0.
     */
    private void setScreenWidth() {
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager()
                    .getDefaultDisplay()
                    .getMetrics(metrics);
            float density = activity.getResources().getDisplayMetrics().density;
            screenWidth = (int) (metrics.widthPixels / density);
        } catch (Exception e) {

        }
    }

    /**
     * Must run before the display methods, because it creates startAppAd, the listeners and the
     * banner container that they use.
     */
    public void initAds(boolean bannersOn) {
        LANG = AdUtil.getLanguage(activity.getApplicationContext());

        if (NETWORK_FLOW == null) {
            NETWORK_FLOW = AdUtil.chooseAdNetworkByLang(LANG);
            NETWORK_COUNT = NETWORK_FLOW.size();
        }
        if (BANNERS_NETWORK_FLOW == null) {
            BANNERS_NETWORK_FLOW = AdUtil.chooseBannersAdNetworkByLang(LANG);
            BANNERS_NETWORK_COUNT = BANNERS_NETWORK_FLOW.size();
        }
        setScreenWidth();

        Log.e("testad", "Network FLOW:");
        for (String s : NETWORK_FLOW)
            Log.e("testad", s);

        Log.e("testad", "Banners Network FLOW:");
        for (String s : BANNERS_NETWORK_FLOW)
            Log.e("testad", s);

        Log.e("testad", "LANG: " + LANG);

        // AdColony is configured with the app id and both zone ids before any request is made.
        AdColonyAppOptions appOptions = new AdColonyAppOptions()
                .setGDPRConsentString("1")
                .setGDPRRequired(true);
        AdColony.configure(activity, appOptions, AD_COLONY_APP_ID, AD_COLONY_INTERSTITIAL_ID, AD_COLONY_BANNER_ID);

        adColonyFullScreennListener = new AdColonyFullScreenListener();


        StartAppSDK.init(activity, STARTAPP_APP_ID, true);

        StartAppSDK.setUserConsent (activity,"pas",System.currentTimeMillis(),true);
        if (!STARTAPP_SPLASH)
            StartAppAd.disableSplash();

        startAppAd = new StartAppAd(activity);

        startAppListener = new StartAppListener();
        startAppAdEventListener = new StartAppAdEventListener();

        // Requires the activity's layout to contain inlineBannerLayout, because both banner
        // listeners add views to it.
        sdkXInlineBannerLayout = (RelativeLayout) activity.findViewById(R.id.inlineBannerLayout);
        if (bannersOn)
            showBanners();

        // Seeding the time one hour back lets the first displayFullScreenAd call pass the delay
        // check at once: 3600 seconds exceeds the default 40.
        if (lastTimeInterstitial == null)
            lastTimeInterstitial = new Date(System.currentTimeMillis() - (60 * 60 * 1000));

        // Seeded to now, so refreshBanner reloads only after DELAY_BANNER_REFRESH seconds (30 by
        // default) have passed since the first initAds.
        if (lastTimeBannerRefresh == null)
            lastTimeBannerRefresh = new Date();

    }

    public void showBanners() {
        if (ADS_SHOWING_ON) {
            Log.e("testads", "showing banners");
            initializeBanners();
            chooseAndDisplayInlineBanner();
        } else
            Log.e("testads", "banners are off");

    }

    /**
     * A new StartApp Banner is created on each call, so every refresh loads into a fresh view.
     */
    public void initializeBanners() {

        startAppBanner = new Banner(activity);
    }

    /**
     * Meant to be polled. With the default 30 seconds, a call 29 seconds after the last refresh
     * does nothing, while a call at 30 seconds or later reloads from the first banner network and
     * restamps the time.
     */
    public void refreshBanner() {

        if (ADS_SHOWING_ON && lastTimeBannerRefresh != null) {


            Date now = new Date();
            long diff = now.getTime() - lastTimeBannerRefresh.getTime();

            long secondsRaw = TimeUnit.MILLISECONDS.toSeconds(diff);

            Log.e("testad", "BANNER AD, DIFF: " + secondsRaw);

            if (secondsRaw >= DELAY_BANNER_REFRESH) {


                // Reset so the refresh starts at the head of the banner flow rather than where the
                // last fallback chain stopped.
                currentBannerAdNetwork = 0;
                initializeBanners();
                chooseAndDisplayInlineBanner();
                lastTimeBannerRefresh = new Date();
            }
        }

    }

    /**
     * An empty list or a non-positive delay keeps the current value, while ads_on is always
     * applied. Both counts are recomputed either way, so they match whichever list is kept.
     */
    public void updateAdsConfig(List<String> networkFlow, List<String> bannersNetworkFlow,int delay_seconds, int delay_banners, boolean ads_on) {


        if (networkFlow.size() > 0)
            NETWORK_FLOW = networkFlow;
        NETWORK_COUNT = NETWORK_FLOW.size();

        if (bannersNetworkFlow.size() > 0)
            BANNERS_NETWORK_FLOW = bannersNetworkFlow;
        BANNERS_NETWORK_COUNT = BANNERS_NETWORK_FLOW.size();


        if (delay_seconds > 0)
            DELAY_BETWENN_ADS_SECONDS = delay_seconds;
        if (delay_banners > 0)
            DELAY_BANNER_REFRESH = delay_banners;

        Log.e("testads", "New network FLOW:");
        for (String s : NETWORK_FLOW)
            Log.e("testads", s);

        Log.e("testads", "New banners network FLOW:");
        for (String s : BANNERS_NETWORK_FLOW)
            Log.e("testads", s);

        Log.e("testads", "New Interstitial Delay: " + DELAY_BETWENN_ADS_SECONDS);
        Log.e("testads", "New Banners Delay: " + DELAY_BANNER_REFRESH);

        ADS_SHOWING_ON = ads_on;
        Log.e("testads", "Are ads on ? : " + ADS_SHOWING_ON);


    }

    public void setOffSplashAd() {
        Log.e("testad", "STARTAPP FALSE");
        this.isSplash = false;
    }

    public void setOnSplashAd() {
        Log.e("testad", "STARTAPP TRUE");
        this.isSplash = true;
    }

    /**
     * Entry point for interstitials. When ads are on and DELAY_BETWENN_ADS_SECONDS have passed
     * since lastTimeInterstitial, it restarts the flow at index 0. With the default 40 seconds, a
     * call 25 seconds after the last show returns without a request. Any exception ends the
     * attempt with no effect.
     */
    public void displayFullScreenAd() {
        try {
            if (ADS_SHOWING_ON) {
                Date now = new Date();

                long diff;
                if (lastTimeInterstitial != null) {
                    diff = now.getTime() - lastTimeInterstitial.getTime();

                    long secondsRaw = TimeUnit.MILLISECONDS.toSeconds(diff);

                    Log.e("testad", "TRY SHOW AD, DIFF: " + secondsRaw);


                    if (secondsRaw >= DELAY_BETWENN_ADS_SECONDS) {
                        currentInterstitialAdNetwork = 0;
                        // The time is stamped before the asynchronous request, so repeated calls
                        // made while the ad loads are stopped by the delay check.
                        lastTimeInterstitial = new Date();
                        chooseAndDisplayInterstitial();
                    }
                } else {
                    Log.e("testad", "JUST SHOW AD");
                    currentInterstitialAdNetwork = 0;
                    lastTimeInterstitial = new Date();
                    chooseAndDisplayInterstitial();

                }

            }
        } catch (Exception e) {

        }

    }


    //displaying full screen ad: -------------------------------------------------------------------------------


    private void chooseAndDisplayInterstitial() {

        // SDK failure callbacks re-enter here. For the flow ADCOLONY then STARTAPP, an unfilled
        // AdColony request leads to a StartApp request, and a StartApp failure after that reaches
        // the else branch.
        if (currentInterstitialAdNetwork < NETWORK_COUNT) {
            Log.e("testad", "WYSWIETLAM REKLAME: " + NETWORK_FLOW.get(currentInterstitialAdNetwork));

            String next = NETWORK_FLOW.get(currentInterstitialAdNetwork++);
            // A name matching neither constant still advances the cursor but makes no request, so
            // no callback continues the chain.
            switch (next) {
                case AdUtil.ADCOLONY:
                    displayAdColonyInterstitial();
                    break;
                case AdUtil.STARTAPP:
                    displayStartAppFullScreen();
                    break;

            }
            // When bannerClosed is set, an interstitial attempt also restarts the banner flow from
            // its first network and then clears the flag.
            if (bannerClosed) {
                currentBannerAdNetwork = 0;
                chooseAndDisplayInlineBanner();
                bannerClosed = false;
            }
        } else {
            Log.e("testads", "NO ADS SETTING DATA");
            // With every network tried, the time is set 24 hours back, so the next
            // displayFullScreenAd call passes the delay check at once.
            lastTimeInterstitial = new Date(System.currentTimeMillis() - (60 * 60 * 1000 * 24));
        }
    }


    private void chooseAndDisplayInlineBanner() {
        // Uses the same cursor pattern as the interstitials. Once the flow is exhausted, the
        // cursor resets to 0 without a new request, so banners wait for the next refreshBanner or
        // showBanners call.
        if (currentBannerAdNetwork < BANNERS_NETWORK_COUNT) {
            String next = BANNERS_NETWORK_FLOW.get(currentBannerAdNetwork++);
            switch (next) {
                case AdUtil.ADCOLONY:
                    displayInlineBannerAdColony();
                    break;
                case AdUtil.STARTAPP:
                    displayInlineBannerStartApp();
                    break;
            }
        } else {
            currentBannerAdNetwork = 0;
        }
    }

    public void displayStartAppFullScreen() {
        try {
            Log.e("testad", "Loading StartApp FullScreen AD");

            // The load is asynchronous; StartAppAdEventListener then either shows the ad or moves
            // to the next network.
            startAppAd.loadAd(startAppAdEventListener);
        } catch (Exception e) {
            // A synchronous exception moves to the next network, just as a failed load does.
            chooseAndDisplayInterstitial();
        }
    }

    public void displayAdColonyInterstitial() {
        try {
            Log.e("testad", "Loading AdColony FullScreen AD");
            // The result arrives in adColonyFullScreennListener, which shows the ad or falls
            // through to the next network.
            AdColony.requestInterstitial(AD_COLONY_INTERSTITIAL_ID, adColonyFullScreennListener);
        } catch (Exception e) {
            chooseAndDisplayInterstitial();
        }
    }

    public void displayInlineBannerStartApp() {

        // Requires initializeBanners to have created startAppBanner first; a new listener is
        // attached on every load.
        startAppBanner.setBannerListener(new StartAppInlineBannerListener());

        startAppBanner.loadAd(320, 50);
    }

    public void displayInlineBannerAdColony() {


        // The result goes to adColonyInlineBannerListener, which fills the container or moves to
        // the next banner network.
        AdColony.requestAdView(AD_COLONY_BANNER_ID, adColonyInlineBannerListener, AdColonyAdSize.BANNER);

    }

    /**
     * A filled request is shown immediately. Each lifecycle event restamps lastTimeInterstitial,
     * so the delay counts from the latest interaction.
     */
    class AdColonyFullScreenListener extends AdColonyInterstitialListener {

        @Override
        public void onRequestFilled(AdColonyInterstitial adColonyInterstitial) {
            Log.e("testads", "ADCOLONY Interstitial Loaded Successful");
            adColonyInterstitial.show();
            lastTimeInterstitial = new Date();

        }

        @Override
        public void onRequestNotFilled(AdColonyZone zone) {
            Log.e("testads", "AdColony Failed ");
            chooseAndDisplayInterstitial();

            super.onRequestNotFilled(zone);
        }

        @Override
        public void onOpened(AdColonyInterstitial ad) {
            lastTimeInterstitial = new Date();
            super.onOpened(ad);
        }


        @Override
        public void onClicked(AdColonyInterstitial ad) {
            lastTimeInterstitial = new Date();
            super.onClicked(ad);
        }

        @Override
        public void onClosed(AdColonyInterstitial ad) {
            lastTimeInterstitial = new Date();
            super.onClosed(ad);
        }
    }

    /**
     * Display callbacks for a StartApp interstitial that is being shown. Display, click and hide
     * each restamp the time, and a failed display continues the interstitial flow.
     */
    class StartAppListener implements AdDisplayListener {

        @Override
        public void adHidden(Ad ad) {
            lastTimeInterstitial = new Date();
            Log.e("testad", "startApp adHidden");

        }

        @Override
        public void adDisplayed(Ad ad) {
            Log.e("testad", "show Ad StartApp");
            lastTimeInterstitial = new Date();

        }

        @Override
        public void adClicked(Ad ad) {
            lastTimeInterstitial = new Date();
            Log.e("testad", "startApp adClicked");
        }

        @Override
        public void adNotDisplayed(Ad ad) {
            Log.e("testad", "startApp AD not displayed => try to run next network");
            chooseAndDisplayInterstitial();

        }
    }


    /**
     * Load callbacks passed to startAppAd.loadAd. A received ad is shown only if startAppAd exists
     * and reports ready; otherwise the flow moves on.
     */
    class StartAppAdEventListener implements AdEventListener {


        @Override
        public void onReceiveAd(Ad ad) {

            if (startAppAd != null) {

                if (startAppAd.isReady()) {
                    Log.e("testad", "loading StartApp FullScreen Ad successfull. Showing AD");

                    startAppAd.showAd(startAppListener);
                    lastTimeInterstitial = new Date();
                } else {
                    chooseAndDisplayInterstitial();
                }
            } else {
                chooseAndDisplayInterstitial();
            }
        }

        @Override
        public void onFailedToReceiveAd(Ad ad) {
            Log.e("testad", "startApp AD not loaded (onFailedToReceivedAd) => try to run next network");
            chooseAndDisplayInterstitial();
        }

    }


    /**
     * A successful load swaps the container content for the new view, and a failed one tries the
     * next banner network. Clicks and impressions are ignored.
     */
    class StartAppInlineBannerListener implements BannerListener {

        @Override
        public void onReceiveAd(View view) {
            Log.e("testad", "STARTAPP Inline Banner load succesfull.");
            // Clearing the container first keeps a single banner in it across refreshes.
            sdkXInlineBannerLayout.removeAllViews();
            sdkXInlineBannerLayout.addView(view);

        }

        @Override
        public void onFailedToReceiveAd(View view) {
            Log.e("testad", "STARTAPP Inline Banner load Failed.");
            chooseAndDisplayInlineBanner();
        }

        @Override
        public void onClick(View view) {

        }

        @Override
        public void onImpression(View view) {

        }
    }

    /**
     * Initialised with the instance, so it exists before initAds runs. It handles AdColony banners
     * the same way StartAppInlineBannerListener handles StartApp banners.
     */
    AdColonyAdViewListener adColonyInlineBannerListener = new AdColonyAdViewListener() {

        @Override
        public void onRequestFilled(AdColonyAdView ad) {
            Log.e("testad", "ADCOLONY Inline Banner load succesfull.");
            sdkXInlineBannerLayout.removeAllViews();
            sdkXInlineBannerLayout.addView(ad);

        }

        @Override
        public void onRequestNotFilled(AdColonyZone zone) {
            Log.e("testad", "ADCOLONY Banner Inline load failed");
            chooseAndDisplayInlineBanner();
            super.onRequestNotFilled(zone);
        }
    };
}
