package com.zalvovik.ad.campaign;

import com.mopub.nativeads.NativeErrorCode;

import java.util.List;

/**
 * 请求广告的回调方法
 */
public interface CampaignListener {
    //请求成功
    void onLoaded(List campaigns);
    //请求失败
    void onError(NativeErrorCode error);
}
