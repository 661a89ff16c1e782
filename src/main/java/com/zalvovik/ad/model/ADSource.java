package com.zalvovik.ad.model;

/**
 * 指示广告数据来源的枚举
 *
 */
public enum ADSource {
    /**
     * Only these two sources exist. AdItem and load errors tag each ad with one of them.
     */
    ADMOB,
    MOPUB,
}
