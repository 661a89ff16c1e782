package com.zalvovik.ad.model;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.mopub.nativeads.at;
import com.mopub.nativeads.ax;

/**
 * 信息流广告类
 *
 */
public class AdItem {

    private ADSource source;
    private String placementId;
    private String adId;
    /**
     * Stays 0 until setPosition is called.
     */
    private int position;
    private String clickUrl;

    public String title;
    public String body;

    public String logoUrl;
    public String imageUrl;

    public Drawable iconDrawable;
    public String iconUrl;
    public String coverUrl;


    /**
     * Source, placement, ad id and click URL are fixed here. The display fields below are public
     * and set afterwards.
     */
    public AdItem(ADSource source  , String placementId , String adId , String clickUrl){
        this.source = source;
        this.placementId = placementId;
        this.adId = adId ;
        this.clickUrl = clickUrl;
    }

    public ADSource getSource() {
        return source;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getAdId() {
        return adId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    // 显示图标
    public void showIcon(ImageView imageView) {
        // A ready drawable takes priority. The URLs are used only when no drawable was set.
        if (iconDrawable != null) {
            imageView.setImageDrawable(iconDrawable);
        } else {
            ax.a(imageView, iconUrl, coverUrl);
        }
    }

    // 显示大图
    public void showCover(ImageView imageView) {
        at.a(imageUrl, imageView);
    }

    public void showLogo(ImageView imageView) {
        at.a(logoUrl, imageView);
    }




}
