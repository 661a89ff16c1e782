// Stand-in for the WeChat open SDK: delivers nothing. WeChat counts as not installed unless a
// test says otherwise (WXAPIFactory.setWXAppInstalled); the last request sent is kept for tests.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

    boolean sendReq(BaseReq req);

    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();

    int getWXAppSupportAPI();
}
