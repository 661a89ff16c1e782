/*
 * Shows the outcome of a memory clean: a tip with the freed size, the icons of the cleared apps in
 * a grid with an expand arrow, and a native ad slot. The constructor inflates the layout, builds
 * an AdLoader and binds the views. An ad then arrives either through refreshAd, which loads a new
 * one, or through showAd, which adopts a session taken from the shared cache. setItems fills in
 * the icons, and onLeave hands the ad back to the cache or destroys it and drops the items.
 */
package com.bridera.lockersuit.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridera.lockersuit.AppInfo;
import com.bridera.lockersuit.GlobalConfig;
import com.bridera.lockersuit.IdRes;
import com.bridera.lockersuit.LayoutIds;
import com.bridera.lockersuit.StringIds;
import com.bridera.lockersuit.ui.mainpage.MainPageListener;
import com.bridera.lockersuit.ui.mainpage.MainPageManager;
import com.bridera.lockersuit.utils.ScreenUtils;
import com.bridera.lockersuit.utils.StatsReporter;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class OneKeyClearResultView extends LinearLayout implements MainPageListener {
    private TextView mainTipText = null;
    private TextView summaryText = null;
    private ImageView backButton;
    private ImageView picView = null;
    private LinearLayout iconTitleLayout = null;
    private LinearLayout iconLayout = null;
    ImageView arrowView;
    GridLinearLayout iconContainer = null;
    FrameLayout adLayout;
    private AdLoader adSession;
    /**
     * One listener serves every AdLoader this view uses; showAd points adopted sessions at it.
     */
    private AdListener adListener = new ResultAdListener(this);
    /**
     * Raw list whose elements are cast to AppInfo when the icons are built.
     */
    private List items = null;
    boolean hasIcons = false;
    private long memorySize = 0L;

    public OneKeyClearResultView(Context context) {
        this(context, null);
    }

    public OneKeyClearResultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initAd runs before bindViews, so adLayout and the other child views are still unbound while
     * the loader is created.
     */
    public OneKeyClearResultView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(
                LayoutIds.one_key_clear_result_layout, this);
        initAd();
        bindViews();
        StatsReporter.report(397539, null, false);
    }

    private void bindViews() {
        backButton = (ImageView) findViewById(IdRes.one_key_clear_result_back);
        backButton.setOnClickListener(new BackClickListener(this));
        picView = (ImageView) findViewById(IdRes.one_key_clear_result_pic);
        mainTipText = (TextView) findViewById(IdRes.one_key_clear_result_main_tip);
        summaryText = (TextView) findViewById(IdRes.one_key_clear_result_summary);
        iconTitleLayout = (LinearLayout) findViewById(IdRes.one_key_clear_result_icon_title);
        iconLayout = (LinearLayout) findViewById(IdRes.one_key_clear_result_icon_layout);
        arrowView = (ImageView) findViewById(IdRes.one_key_clear_result_arrow);
        arrowView.setOnClickListener(new ArrowClickListener(this));
        iconContainer = (GridLinearLayout) findViewById(IdRes.one_key_clear_result_icon_container);
        adLayout = (FrameLayout) findViewById(IdRes.one_key_clear_ad_layout);
    }

    private void initAd() {
        adSession = new AdLoader(getContext(),
                ScreenUtils.getScreenWidth(getContext()), GlobalConfig
                        .getAdMobUnit().unitId,
                GlobalConfig.getMopubAdUnit(getContext()).unitId,
                "Boost", LayoutIds.popub_ad_view_item, adListener);
    }

    /**
     * Rebuilds the loader when onLeave has cleared it, then starts a load.
     */
    public void refreshAd() {
        if (adSession == null) {
            initAd();
        }
        adSession.loadAd();
    }

    /**
     * A view can have only one parent, so the ad view is detached from whatever holds it before
     * onAdLoaded is called directly with the cached ad and view; removeAllViews empties that whole
     * parent.
     */
    public void showAd(AdLoader pageAdSession) {
        adSession = pageAdSession;
        adSession.setAdListener(adListener);
        ViewGroup oldParent = (ViewGroup) adSession.adView.getParent();
        if (oldParent != null) {
            oldParent.removeAllViews();
        }
        adListener.onAdLoaded(adSession.nativeAd, adSession.adView);
        StatsReporter.report(397591, null, false);
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onHide() {

    }

    /**
     * Expects adSession to be set, so refreshAd or showAd must have run since the last onLeave.
     */
    @Override
    public void onLeave() {
        // ads from units other than the MoPub one are handed back to the shared cache instead of being destroyed
        if (adSession.nativeAd != null && !GlobalConfig.getMopubAdUnit(getContext()).unitId.equals(adSession.nativeAd.getAdUnitId())) {
            MainPageManager.getInstance().getAdCache().putAd(adSession);
        } else {
            // Reached for MoPub-unit ads and for sessions that hold no ad yet.
            adSession.destroy();
        }
        // adSession stays null until showAd or refreshAd assigns a new one.
        adSession = null;
        items = null;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    /**
     * A null or empty list leaves the summary view in place; memorySize is stored either way but
     * is shown only once icons are.
     */
    public void setItems(List items, long memorySize) {
        this.items = items;
        this.memorySize = memorySize;
        if (this.items != null) {
            if (items.size() > 0) {
                showItems();
            }
        }
    }

    /**
     * Swaps the summary for the icon section. The icons of an earlier result are taken out first.
     */
    private void showItems() {
        summaryText.setVisibility(View.GONE);
        iconTitleLayout.setVisibility(View.VISIBLE);
        iconLayout.setVisibility(View.VISIBLE);
        mainTipText.setText(String.format(Locale.getDefault(),
                getResources().getString(StringIds.release_memory_size),
                memorySize));

        iconContainer.removeAllViews();
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            AppInfo app = (AppInfo) iterator.next();
            ImageView iconImageView = new ImageView(getContext());
            iconImageView.setImageDrawable(app.icon);
            iconContainer.addItem(iconImageView);
        }
        // The arrow appears only when the icons fill more than one row: with 4 columns, 6 items
        // show it and 4 items hide it.
        boolean expandable = items.size() > iconContainer.getColumnNumber();
        arrowView.setVisibility(expandable ? VISIBLE : GONE);
        iconContainer.hideRows();
        hasIcons = true;
        invalidate();
    }
}
