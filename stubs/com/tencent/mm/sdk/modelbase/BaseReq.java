// Stand-in for the WeChat open SDK: delivers nothing. WeChat counts as not installed unless a
// test says otherwise (WXAPIFactory.setWXAppInstalled); the last request sent is kept for tests.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    public String transaction;
}
