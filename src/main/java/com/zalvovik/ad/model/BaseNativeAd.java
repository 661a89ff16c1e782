package com.zalvovik.ad.model;

import com.mopub.nativeads.ap;

/**
 * 基础信息流广告类
 *
 */

public abstract class BaseNativeAd implements ap{

    /**
     * Fixed at construction, with no setter. Subclasses still have to implement ap.
     */
    private  String adUnitId;

    public BaseNativeAd(String adUnitId ){
        this.adUnitId = adUnitId ;
    }


    public String getAdUnitId(){
        return adUnitId ;
    }


}
