// Stand-in for the WeChat open SDK: delivers nothing. WeChat counts as not installed unless a
// test says otherwise (WXAPIFactory.setWXAppInstalled); the last request sent is kept for tests.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class SendMessageToWX {

    private SendMessageToWX() {
    }

    public static class Req extends BaseReq {
        public WXMediaMessage message;
        /** 0 a chat, 1 the timeline. */
        public int scene;
    }
}
