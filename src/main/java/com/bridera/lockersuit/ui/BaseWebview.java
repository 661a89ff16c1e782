/*
 * A RelativeLayout that wraps a WebView with back, close and refresh buttons, a progress bar and a
 * retry layout, and acts as a page for MainPageManager. The constructor inflates the layout and
 * takes focus so key events reach dispatchKeyEvent. It then binds the buttons and gives the
 * WebView its own client, chrome client and download listener. Back navigation walks the WebView
 * history and falls back to closing the current page in the container. When needReportGeneralTime
 * is set, the time between onPageShow and onPageHide is logged and reported with reportFuncType.
 */
package com.bridera.lockersuit.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.bridera.lockercommon.utils.DebugConfig;
import com.bridera.lockercommon.log.ExceptionLogger;
import com.bridera.lockersuit.IdRes;
import com.bridera.lockersuit.LayoutIds;
import com.bridera.lockersuit.ui.mainpage.MainPageListener;
import com.bridera.lockersuit.ui.mainpage.MainPageManager;
import com.bridera.lockersuit.utils.StatsReporter;

public class BaseWebview extends RelativeLayout implements View.OnClickListener, MainPageListener {

    ProgressBar progressBar;
    private ImageView backButton;
    private ImageView closeButton;
    private ImageView refreshButton;
    private WebView webView;

    // 实例化WebView WebSettings 进行一些基本的初始化
    private WebSettings webSettings;
    private WebChromeClient webChromeClient;
    WebViewClient webViewClient;
    int progress;
    String currentUrl = null; // 存储当前URL
    boolean loading = false;

    private ObjectAnimator progressAnimator = null;

    RelativeLayout contentLayout;
    RelativeLayout syncLayout;

    private String reportFuncType;

    private boolean needReportGeneralTime;
    private long startTime;

    public BaseWebview(Context context) {
        this(context, null);
    }

    public BaseWebview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(LayoutIds.base_webview_layout, this, true);

        contentLayout = (RelativeLayout) findViewById(IdRes.base_webview_layout);
        syncLayout = (RelativeLayout) findViewById(IdRes.base_webview_sync_layout);
        syncLayout.setOnClickListener(this);
        webView = (WebView) findViewById(IdRes.base_webview_webview);

        this.setBackgroundColor(0xffffffff);
        // Focus is requested here so the Back key is delivered to this view's dispatchKeyEvent.
        requestFocusFromTouch();
        requestFocus();
        setFocusable(true);
        setFocusableInTouchMode(true);

        // Both calls must follow the findViewById lookups above, since they use webView and the
        // inflated buttons.
        bindViews();
        initWebSettings();
    }

    private void bindViews() {
        backButton = (ImageView) findViewById(IdRes.base_webview_back);
        closeButton = (ImageView) findViewById(IdRes.base_webview_close);
        refreshButton = (ImageView) findViewById(IdRes.base_webview_refresh);
        progressBar = (ProgressBar) findViewById(IdRes.base_webview_progress_bar);

        backButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        if(id == IdRes.base_webview_back){
            goBack(false);
        }else if(id == IdRes.base_webview_close){
            goBack(true);
        }else if(id == IdRes.base_webview_refresh){
            syncLayout.performClick();
        }else if(id == IdRes.base_webview_sync_layout){
            progress  = 20;
            progressBar.setProgress(0);
            animateProgress(progress).start();
            contentLayout.setVisibility(View.VISIBLE);
            syncLayout.setVisibility(View.GONE);
            webView.reload();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every key event passing through this view is logged before it is handled.
        ExceptionLogger.log(event.toString());
        // Only the release of Back is consumed and routed to goBack(false); the matching press and
        // all other keys go to the default dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP) {
            goBack(false);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * With isShouldClose true the page is always closed; otherwise the WebView steps back in its
     * history when it can, and the page closes only when no history is left.
     */
    public void goBack(boolean isShouldClose){
        if (webView.canGoBack() && !isShouldClose) {
            webView.goBack();
        }else{
            MainPageManager.getInstance().getContainer().closeCurrentPage();
        }
    }

    /**
     * Cancels any running progress animator first so two animators never drive the progress
     * property at once. It then returns a new 500 ms decelerating animator toward the given value,
     * which the caller must start.
     */
    private ObjectAnimator animateProgress(int progress) {
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", progress);
        progressAnimator.setDuration(500);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        return progressAnimator;
    }

    private void initWebSettings() {

        webSettings = webView.getSettings();

        // 对JavaScript的支持
        webSettings.setJavaScriptEnabled(true);
        // 是否支持通过JS打开的新窗口
        webSettings.setSupportMultipleWindows(false);

        // 加上这句话才能使用web页面的viewport属性。（如meta viewport）
        webSettings.setUseWideViewPort(true);
        // 调整到适合webview大小
        webSettings.setLoadWithOverviewMode(true);
        // 支持缩放
        webSettings.setBuiltInZoomControls(true);
        // 支持缩放
        webSettings.setSupportZoom(true);

        // Remote inspection of web contents needs API 19 or later and is switched on only when
        // DebugConfig reports a debug build.
        if (Build.VERSION.SDK_INT >= 19 && DebugConfig.isDebug()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        webView.setWebViewClient(new WebViewClientImpl(this));
        webView.setWebChromeClient(new WebChromeClientImpl(this));
        webView.setDownloadListener(new DownloadListenerImpl(this));

    }

    /**
     * currentUrl is set after the load is requested, so it holds the last address passed here, not
     * one reached later through links or back steps.
     */
    public void loadUrl(String url) {
        webView.loadUrl(url);
        currentUrl = url;
    }

    /**
     * Only stores the client in this field; the WebView keeps the clients installed in
     * initWebSettings.
     */
    public void setWebViewClient(WebViewClient webViewClient) {
        this.webViewClient = webViewClient;
    }

    public void setWebChromeClient(WebChromeClient webChromeClient) {
        this.webChromeClient = webChromeClient;
    }

    public WebSettings getWebviewSettings() {
        return webSettings;
    }

    public boolean isNeedReportGeneralTime() {
        return needReportGeneralTime;
    }

    public void setNeedReportGeneralTime(boolean _needReportGeneralTime) {
        needReportGeneralTime = _needReportGeneralTime;
    }

    public String getReportFuncType() {
        return reportFuncType;
    }

    public void setReportFuncType(String _reportFuncType) {
        reportFuncType = _reportFuncType;
    }

    @Override
    public boolean isTransient() {
        return false;
    }

    @Override
    public void onPageCreate() {

    }

    @Override
    public void onPageShow() {
        // Marks the start of the visible interval that onPageHide measures.
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onPageHide() {
        // Example: shown at 1000 ms and hidden at 61000 ms gives a logged duration of 60000. The
        // report carries the start and end times as strings plus the function type. The clock is
        // read separately for the log and the report, so the two end times can differ slightly.
        if(isNeedReportGeneralTime()){
            ExceptionLogger.log("统计使用时长: " + getReportFuncType() + "-" + (System.currentTimeMillis() - startTime));
            StatsReporter.reportValues(397559, new String[]{"" + startTime, "" + System.currentTimeMillis(), getReportFuncType()}, false);
        }
    }
}
