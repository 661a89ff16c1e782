/*
 * Shows the URL from the intent's url extra in a JavaScript-enabled WebView, under a title taken
 * from the title extra. initWebView wires the client, chrome client and download listener, adjusts
 * settings and the user agent, and starts a background handler thread and a WebViewBridge before
 * loading the page. The back key and the title bar button step through history before closing.
 * onDestroy tears all of this down. loadScript decrypts a script and posts its injection through
 * the page handler.
 */
package com.solviren.master.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.solviren.common.filesystem.io.FileUtils;
import com.solviren.common.uilib.template.BasePage;
import com.solviren.common.uilib.template.TitleBarConfig;
import com.solviren.common.utils.encode.CryptorFactory;
import com.solviren.common.utils.system.SystemVersion;
import com.solviren.common.utils.pm.ToastUtil;
import com.solviren.master.config.AppInfo;
import com.kingstudio.purify.R;

import java.lang.reflect.Method;

@SuppressLint("SetJavaScriptEnabled")
 public class WebViewPage extends BasePage {


    private static final int MSG_PROGRESSBAR_DISMISS = 0;

    Context context;

    /**
     * Null until initWebView finds the view and again after onDestroy. NavigateBackClickListener
     * and JsInitRunnable check for null before using it.
     */
    WebView webView;
    ProgressBar progressBar;
    /**
     * Assigned in createTitleBar and used without a null check by onKeyUp and initWebView.
     */
    WebTitleBar titleBar;

    WebViewBridge bridge;
    
    int loadState;
    String pendingUrl;
    String currentUrl;
    Uri dataUri;
    /**
     * Background thread whose looper backs handler. It is quit in onDestroy, which drops any work
     * still queued.
     */
    private HandlerThread thread;
    Handler handler;
    
    WebViewPage(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected View createContentView() {
        return getLayoutInflater().inflate(R.layout.webview, null);
    }

    @Override
    public TitleBarConfig createTitleBar() {

        Intent intent = getActivity().getIntent();
        String title = "";

        if (intent != null) {
            title = intent.getStringExtra("title");
        }

        // getStringExtra may return null; both null and empty fall back to the literal Title.
        title = TextUtils.isEmpty(title) ? "Title" : title;
        titleBar = new WebTitleBar(getContext(), title);

        return titleBar;
    }
    
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (webView != null && keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            titleBar.showCloseMode();
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        initWebView();
    }

    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    private void initWebView() {
        Intent intent = getActivity().getIntent();

        // With no intent the WebView is never looked up, so webView stays null and later helpers
        // treat the page as not set up.
        if (intent == null) {
            ToastUtil.show(getString((long)R.string.BP_WebView_DataError), Toast.LENGTH_SHORT);
            return;
        }

        View rootView = getContentView();
        webView = (WebView) rootView.findViewById(R.id.webView);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);

        String url = intent.getStringExtra("url");

        // An empty URL or a missing view shows the error toast and skips all setup and the load.
        if (TextUtils.isEmpty(url) || webView == null) {
            ToastUtil.show(getString((long)R.string.BP_WebView_DataError), Toast.LENGTH_SHORT);
        } else {

            // Any exception in this block is swallowed. The title bar listener and URL load below
            // still run, possibly with only part of the setup applied.
            try {
                thread = new HandlerThread("", -2);
                thread.start();
                handler = new Handler(thread.getLooper());

                webView.setWebViewClient(new WebPageClient(this));
                webView.setWebChromeClient(new JsChromeClient(this));
                webView.setDownloadListener(new WebDownloadListener(this));
                WebSettings settings = webView.getSettings();

                settings.setJavaScriptEnabled(true);
                // Network images start out blocked and the cache is bypassed, so every load is
                // fetched from the network.
                settings.setBlockNetworkImage(true);
                settings.setDatabaseEnabled(true);
                settings.setDomStorageEnabled(true);
                settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

                if (!isSpecialModel()) {

                    webView.getSettings().setSupportZoom(true);

                }

                String defaultAgent = settings.getUserAgentString();
                StringBuilder sb = new StringBuilder();

                if (!TextUtils.isEmpty(defaultAgent)) {
                    sb.append(defaultAgent);
                }

                // The user agent becomes the default string, if any, followed by a semicolon, a
                // fixed tag and the app's version name, build number and channel, each separated
                // by a slash.
                sb.append(";").append("EP_KingMaster").append("/")
                        .append(AppInfo.getInstance().getVersionName()).append("/")
                        .append(AppInfo.getInstance().getBuildNumber())
                        .append("/").append(AppInfo.getInstance().getChannel());
                settings.setUserAgentString(sb.toString());

                bridge = new WebViewBridge(this);
                bridge.onStart();

            } catch (Exception e) {

                //ignore
            }

            try {
                // On SDK 11 and later, removeJavascriptInterface is looked up by reflection and
                // called with searchBoxJavaBridge_; any failure is ignored.
                if (11 <= SystemVersion.getSdkInt()) {

                    Method method = webView
                            .getClass()
                            .getDeclaredMethod(
                                    "removeJavascriptInterface",
                                    new Class[]{String.class});
                    method.invoke(webView, new Object[]{"searchBoxJavaBridge_"});
                }
            } catch (Throwable e) {

                //ignore
            }

            titleBar.setLeftButtonListener(new NavigateBackClickListener(this));
            webView.loadUrl(url);

        }
    }

    @Override
    protected void setData(Object data) {

    }

    @Override
    protected void onDestroy() {
        try {
            // Teardown order: hide and stop the view, clear its cache including disk files, and
            // detach it from the root layout and from its children. Only then is it destroyed and
            // the field cleared.
            if (webView != null) {

                webView.setVisibility(View.GONE);
                webView.stopLoading();
                webView.clearCache(true);
                getRootLayout().removeView(webView);
                webView.removeAllViews();
                webView.destroy();
                webView = null;
            }

        } catch (Exception e) {

        }

        // Kept in a separate try, so a failure while tearing down the WebView does not skip
        // stopping the bridge or quitting the thread.
        try {

            if (bridge != null) {

                bridge.onStop();
                bridge = null;
            }

            if (thread != null) {

                thread.quit();
            }

        } catch (Exception e) {

            //ignore
        }

        super.onDestroy();
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
        case MSG_PROGRESSBAR_DISMISS:
            progressBar.setVisibility(View.INVISIBLE);
            break;
        }
    }
    
    public WebView getWebView() {
        return webView;
    }

    public WebTitleBar getTitleBar() {
        return titleBar;
    }
    
    private boolean isSpecialModel() {
        String model = Build.MODEL.toLowerCase();
        return model.startsWith("");
    }

    // reads the encrypted script, decrypts it and injects it into the page on the UI thread
    final void loadScript() {

        if (webView != null) {

            try {

                byte[] scriptByte = FileUtils.readBytes("");

                if (scriptByte != null && scriptByte.length > 0) {
                    // Only a non-empty file is decrypted with the XXTEA2 cryptor, and only a
                    // non-empty result is decoded as UTF-8. Any other outcome, or any throwable,
                    // leaves the page untouched.
                    byte[] decrypted = CryptorFactory.getCryptor(CryptorFactory.TYPE_COMMON.XXTEA2).decrypt(scriptByte);

                    if (decrypted != null && decrypted.length > 0) {

                        String script = new String(decrypted, "utf-8");

                        // Posted through getHandler(), not the background handler field, because
                        // JsInitRunnable calls into the WebView.
                        getHandler()
                                .post(new JsInitRunnable(this, script));
                    }
                }

            } catch (Throwable t) {

                //ignore
            }
        }
    }

    private boolean isDemoUrl(String url) {
        return url != null && (url.equals("file:///android_asset/demo.html") || url.equals("file:///sdcard/demo.html"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Depends on bridge, which is null if initWebView never created it, and after onDestroy.
        bridge.onActivityResult(requestCode, resultCode, data);
    }
}
