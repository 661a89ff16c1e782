package com.zalvovik.ad.model;

/**
 * 信息流广告加载错误类型
 */
public enum TadLoadErrorInfo {

    /**
     * An internal error occurred within Ads.内部错误
     */
    INTERNAL_ERROR ( 0, "INTERNAL_ERROR" ),

    /**
     * The ad request was invalid; for instance, due to an invalid ad unit ID.无效的请求
     */
    INVALID_REQUEST ( 1, "INVALID_REQUEST" ),

    /**
     * The ad request was unsuccessful due to network connectivity.网络错误
     */
    NETWORK_ERROR ( 2, "NETWORK_ERROR" ),

    /**
     * The ad request was successful, but no ad was returned due to lack
     * of ad inventory.无填充
     */
    NOT_FILL ( 3, "NO_FILL" ),

    /**
     * An error unknown to the library occurred.
     */
    UNKNOWN ( 255, "UN_KNOWN" );

    /**
     * There are no getters, so code and msg can only be read inside this enum. NOT_FILL carries
     * the message "NO_FILL" rather than its own name, and UNKNOWN uses code 255.
     */
    private TadLoadErrorInfo(int code, String msg ){
        this.code = code;
        this.msg = msg;
    }

    private int code;
    private  String msg;
}
