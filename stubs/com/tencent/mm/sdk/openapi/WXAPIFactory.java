// Stand-in for the WeChat open SDK: delivers nothing. WeChat counts as not installed unless a
// test says otherwise (WXAPIFactory.setWXAppInstalled); the last request sent is kept for tests.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class WXAPIFactory {

    private static volatile boolean installed;
    private static volatile int supportApi;
    private static volatile BaseReq lastReq;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, true);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api();
    }

    /** For tests: whether WeChat counts as installed, and the API level it then reports. */
    public static void setWXAppInstalled(boolean isInstalled, int apiLevel) {
        installed = isInstalled;
        supportApi = isInstalled ? apiLevel : 0;
    }

    /** The last request that any API object was handed, or null. */
    public static BaseReq getLastReq() {
        return lastReq;
    }

    private static final class Api implements IWXAPI {

        @Override
        public boolean registerApp(String appId) {
            return installed;
        }

        /** No intent carries a WeChat callback here, so the handler is never called. */
        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            return false;
        }

        /** Keeps the request; nothing is delivered. */
        @Override
        public boolean sendReq(BaseReq req) {
            lastReq = req;
            return installed;
        }

        @Override
        public boolean isWXAppInstalled() {
            return installed;
        }

        @Override
        public boolean isWXAppSupportAPI() {
            return installed && supportApi > 0;
        }

        @Override
        public int getWXAppSupportAPI() {
            return supportApi;
        }
    }
}
