// Stand-in for the WeChat open SDK: delivers nothing. WeChat counts as not installed unless a
// test says otherwise (WXAPIFactory.setWXAppInstalled); the last request sent is kept for tests.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
