/*
 * Loads one native ad for the trash-memory entry, at most as many times per counting window as the
 * remote limit allows. tryShow checks the OS level and the visit count, then loadAd builds the
 * view binding and the request and starts loading. FinishPageAdListener later fills adView,
 * reports timing and records a visit. adView, listener, loadStartMillis and refreshTimer are
 * package-visible so that the listener can reach them.
 */
package com.solviren.master.main.ui.finishpage.manager;

import android.content.Context;
import android.os.Build;
import android.text.format.DateUtils;
import android.view.View;

import com.solviren.common.app.KApplication;
import com.solviren.common.filesystem.storage.event.StorageEvent;
import com.solviren.common.filesystem.storage.event.StorageEventBus;
import com.solviren.master.ad.AdListener;
import com.solviren.master.main.ui.finishpage.b.AdEntry;
import com.solviren.master.main.ui.finishpage.b.AdPlacement;
import com.solviren.master.main.ui.finishpage.data.FinishPageItemInfo;
import com.kingstudio.purify.R;
import com.mopub.nativeads.ViewBinder;
import com.zalvovik.ad.model.AdItem;
import com.zalvovik.ad.nativeads.AdRequest;
import com.zalvovik.ad.nativeads.AdRequestConfig;
import com.solviren.common.utils.system.DisplayUtils;

public class FinishPageAdLoader {

    private final AdEntry entry = AdEntry.TRASH_MEMORY;

    private AdRequest adLoader;
    View adView;
    AdListener listener;
    long loadStartMillis;
    private boolean loaded;
    /**
     * Counts rendered ads under the entry's page key over a one-day window, as set in the
     * constructor.
     */
    VisitManager refreshTimer;

    public FinishPageAdLoader() {
        String pageKey = AdEntry.getPageKey(entry);
        this.refreshTimer = new VisitManager(pageKey, DateUtils.DAY_IN_MILLIS);
    }

    /**
     * Builds a fresh AdRequest on every call and replaces the previous one, so a later bindAd
     * reports against the newest request. loadStartMillis is stamped just before loading so the
     * listener can measure the time to render.
     */
    private void loadAd() {
        Context appContext = KApplication.getAppContext();

        AdPlacement placement = AdEntry.getPlacement(entry);
        ViewBinder renderer = new ViewBinder.Builder(R.layout.finish_page_list_binding_item)
                .mainImageId(R.id.native_ad_main_image)
                .iconImageId(R.id.native_ad_icon_image)
                .titleId(R.id.native_ad_title)
                .textId(R.id.native_ad_text)
                .callToActionId(R.id.native_call_to_action)
                .privacyInformationIconImageId(R.id.native_ad_daa_icon_image)
                .build();
        int imageSize = DisplayUtils.getAdImageSize(appContext.getApplicationContext());
        AdRequestConfig config = new AdRequestConfig(placement.getPlaceId(), renderer, imageSize);
        config.setEnabled(false);
        this.adLoader = new AdRequest(appContext, config, placement.getLabel());
        this.adLoader.setListener(new FinishPageAdListener(this));
        this.loadStartMillis = System.currentTimeMillis();
        if (this.listener != null) {
            this.listener.onAdError(placement.getPlaceId());
        }
        this.adLoader.loadAd();
    }

    /**
     * Starts a load only on Jelly Bean (API 16) or newer and only while the visit count is below
     * the remote limit. With a limit of 3, counts 0 to 2 load and a count of 3 does not. loaded
     * turns true as soon as loading starts, before any ad renders, and stays true until reset.
     */
    public boolean tryShow(FinishPageItemInfo status) {
        boolean started = false;
        if (isSupportedOs()) {
            if (this.refreshTimer.getVisitCount() < AdEntry.getRemoteId(entry)) {
                loadAd();
                this.loaded = true;
                started = true;
            }
        }
        return started;
    }

    public View getAdView() {
        return adView;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public static boolean isSupportedOs() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    /**
     * Drops the view and the listener and clears loaded, but keeps adLoader and the visit counter.
     */
    public void reset() {
        this.adView = null;
        this.listener = null;
        this.loaded = false;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public void bindAd(AdItem adItem) {
        if (adLoader != null && adItem != null) {
            this.adLoader.reportAdReturn(adItem);
        }
    }


    /**
     * Posts the duration as the only string in a storage event stamped with the current time, so
     * 850 ms becomes the array {"850"}.
     */
    void reportLoadDuration(long duration) {
        String[] message = {String.valueOf(duration)};
        StorageEvent event = new StorageEvent(382154, System.currentTimeMillis(), message);
        StorageEventBus.getInstance().add(event);
    }

}
