/*
 * An Activity that receives callbacks from the WeChat SDK. On creation it builds an IWXAPI for
 * APP_ID, registers the app and passes the launching intent to the SDK, and each new intent is
 * passed the same way with this activity as handler. Both handler callbacks are empty, so
 * responses are received but not acted on, and createPage returns null.
 */
package com.solviren.kingmaster.utils;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.solviren.common.uilib.template.BaseActivity;
import com.solviren.common.uilib.template.BasePage;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信回调
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /** App ID */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /** The Wx api. */
    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // 解析微信传回来的数据
        wxApi = WXAPIFactory.createWXAPI(this, APP_ID, false);
        wxApi.registerApp(APP_ID);

        // handleIntent dispatches to onReq or onResp on this object.
        wxApi.handleIntent(getIntent(), this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the latest intent after a relaunch.
        setIntent(intent);
        wxApi.handleIntent(intent, this);

    }

    // 微信传递过来消息时会回调onReq(BaseReq req)方法
    @Override
    public void onReq(BaseReq baseReq) {

    }

    // onResp(BaseResp baseResp)方法是在用户处理完消息回到第三方应用时调用
    @Override
    public void onResp(BaseResp baseResp) {

    }

    @Override
    public BasePage createPage() {
        return null;
    }

}
