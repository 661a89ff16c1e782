/*
 * Displays a full-screen image ad from the FullScreenAdKeeper registered for its page entry.
 * prepare must run first, because it inflates the layout and binds the views that AdShowTask
 * fills. refreshAd either shows the keeper's loaded ad, or attaches AlbumAdListener so that a
 * later load calls refreshAd again. Showing posts AdShowTask 10 ms later but records the visit and
 * calls sendAd at once, and cancelPending drops pending tasks and detaches the listener.
 */
package com.solviren.master.ad;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solviren.common.app.KApplication;
import com.solviren.common.utils.pm.AppContext;
import com.solviren.master.ad.view.ViewStaggerAnimator;
import com.solviren.master.main.ui.finishpage.b.AdEntry;
import com.solviren.master.main.ui.finishpage.manager.VisitManager;
import com.kingstudio.purify.R;
import com.zalvovik.ad.model.AdItem;

//全屏的图片广告
public class FullScreenAlbumAdHolder extends ViewStaggerAnimator {
    private ViewGroup container;
    ViewGroup adViewGroup;

    ImageView adIconView;
    ImageView adImageView;
    ImageView adImageDownView;
    ImageView privateIconView;
    private View adMarkContainer;
    private View adImageWrapper;

    TextView titleView;
    TextView descView;

    AdEntry pageData;
    /**
     * This is looked up once in the constructor, so the keeper must already be registered in
     * AdKeeperRegistry when this holder is built.
     */
    private FullScreenAdKeeper adHolder;

    /**
     * Records a visit each time an ad is shown. It uses the same key and 24-hour window as the
     * keeper's VisitManager.
     */
    private final VisitManager visitCounter;
    private Handler handler = new Handler();
    private AdListener listener = new AlbumAdListener(this);

    public FullScreenAlbumAdHolder(AdEntry pageData){
        this.pageData = pageData;

        String uniqueFlag = AdEntry.getPageKey(this.pageData);
        visitCounter = new VisitManager(uniqueFlag, 86400000L);
        adHolder = AdKeeperRegistry.getKeeper(this.pageData);
    }

    @Override
    public void prepare(Context context, ViewGroup container) {
        this.container = container;
        // Clearing the container first means a repeated prepare replaces the layout instead of
        // adding a second copy.
        container.removeAllViews();

        View adLayout = LayoutInflater.from(context).inflate(R.layout.full_screen_album_ad_layout, container, true);
        titleView = (TextView) adLayout.findViewById(R.id.title);
        descView = (TextView) adLayout.findViewById(R.id.desc);
        privateIconView = (ImageView) adLayout.findViewById(R.id.private_icon);
        adMarkContainer = adLayout.findViewById(R.id.ad_mark_container);
        adIconView = (ImageView) adLayout.findViewById(R.id.ad_icon);
        adImageView = (ImageView) adLayout.findViewById(R.id.ad_image);
        adImageDownView = (ImageView) adLayout.findViewById(R.id.ad_image_down);
        adImageWrapper = adLayout.findViewById(R.id.ad_image_wrapper_album);
        adViewGroup = (ViewGroup) adLayout.findViewById(R.id.ad_view);
    }

    public void refreshAd(boolean isInit) {
        // This local is the keeper's AdStateHolder and shadows the field of the same name, which
        // holds the keeper.
        AdStateHolder adHolder = this.adHolder.getAdHolder();
        if (null == adHolder) {   //返回的广告是 null
            AdStatistics.reportAdEvent("[FullScreenAlbumAdHolder] adReturnBean is null");
            return;
        }

        int state = adHolder.getState();
        // 2 means the ad has finished loading
        if (2 != state) {
            // Until state 2 is reached, the listener stays attached, so a later onAdLoaded calls
            // refreshAd(false) again. A failed load (state 3) also ends here, and nothing is
            // shown.
            this.adHolder.setListener(listener);
            AdStateHolder.logAdState(adHolder);
            return;
        }

        AdLoadedView loadedAd = adHolder.getLoadedAd();
        AdItem tadData = loadedAd.getAd();
        View loadedView = loadedAd.getView();
        if (tadData == null || loadedView == null) {
            AdStatistics.reportAdEvent("tadData is null or loadedView is null");
            return;
        }

        container.setVisibility(View.VISIBLE);
        showAdView(tadData, loadedView);
        showStaggeredViews(KApplication.getAppContext());
    }

    private void showAdView(AdItem tadData, View tadView) {
        // Once AdShowTask has attached the view it has a parent, so a later call for the same ad
        // returns without another visit or sendAd.
        if (tadView == null || tadView.getParent() != null) {
            return;
        }

        TextView ctaView = (TextView) tadView.findViewById(R.id.native_call_to_action);
        CharSequence adCta = ctaView.getText();
        // Falls back to the default call-to-action label when the ad supplies no text.
        if (adCta == null || adCta.length() == 0) {
            ctaView.setText(AppContext.get().getString(R.string.default_cta));
        }

        Runnable adRunnable = new AdShowTask(this, tadView, tadData, ctaView);
        // The views are filled 10 ms later on handler, but the visit and sendAd happen right
        // away. cancelPending removes the task if it has not run yet.
        handler.postDelayed(adRunnable, 10L);

        visitCounter.recordVisit();
        adHolder.sendAd(tadData);
        AdStatistics.reportAdEvent("[FullScreenAlbumAdHolder] showAd");

    }

    @Override
    public void cancelPending() {
        AdStatistics.reportAdEvent("[FullScreenAlbumAdHolder] onDestroy");
        // Passing null removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);

        // Detaching the listener stops a later load on the keeper from calling refreshAd on this
        // holder.
        adHolder.setListener(null);
        adIconView = null;
        adImageView = null;

        super.cancelPending();
    }

    /**
     * Passes the image wrapper, icon, title, description and ad view, in that order, to the base
     * class's showStaggered.
     */
    public void showStaggeredViews(Context context) {
        super.showStaggered(context, new View[]{
                adImageWrapper, adIconView, titleView,descView, adViewGroup
        });
    }
}
