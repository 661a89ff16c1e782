package com.zalvovik.ad.model;

import android.view.View;

/**
 * Pairs a rendered view with the AdItem it shows. Both are fixed at construction.
 */
public class AdViewHolder {


    private View view;
    private AdItem adItem;

    public AdViewHolder(View view, AdItem adItem) {
        this.view = view;
        this.adItem = adItem;
    }

    public View getView() {
        return view;
    }

    public AdItem getAdItem() {
        return adItem;
    }

}
