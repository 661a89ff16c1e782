/*
 * Pairs a rendered ad view with its AdItem, so AdStateHolder keeps both until
 * FullScreenAlbumAdHolder shows them.
 */
package com.solviren.master.ad;

import android.view.View;

import com.zalvovik.ad.model.AdItem;

public class AdLoadedView {
    private View view;
    private AdItem ad;

    public AdLoadedView(View view, AdItem ad){
        this.view = view;
        this.ad = ad;
    }

    public View getView(){
        return view;
    }

    public AdItem getAd(){
        return ad;
    }
}
