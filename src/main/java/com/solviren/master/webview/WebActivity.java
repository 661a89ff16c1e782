/*
 * Page that shows the url from its launch intent in a web view, titled from the "title" extra or
 * "Title" when that is empty. initView sets up the web view and then calls setupMenu for
 * subclasses. The web view, progress bar and title bar are package fields that this package's
 * listeners and tasks read directly. Back navigation, by key or by the left icon, steps through
 * web history and switches the title bar to close mode before it lets the activity close.
 * injectJsApi loads a script asset and posts JsInitTask on the main handler, and onDestroy tears
 * down the web view, the bridge and the work thread.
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

import com.solviren.common.filesystem.io.FileUtils;
import com.solviren.common.uilib.template.BasePage;
import com.solviren.common.uilib.template.TitleBarConfig;
import com.solviren.common.utils.pm.ToastUtil;
import com.solviren.common.utils.encode.CryptorFactory;
import com.solviren.common.utils.system.SystemVersion;
import com.solviren.master.config.AppInfo;
import com.kingstudio.purify.R;

public class WebActivity extends BasePage {
   WebView webView;
   ProgressBar progressBar;
   WebTitleBar titleBar;
   /**
    * Handler on the webview-work thread; it is only made in initWebView when a url is present.
    */
   Handler workHandler;
   private HandlerThread workThread;
   JsBridge jsBridge;
   int pendingCode;
   String currentUrl;
   String pendingUrl;
   Uri launchUri;
   Context hostContext;

   WebActivity(Context context) {
      super(context);
      this.hostContext = context;
   }

   @Override
   protected View createContentView() {
      return this.getLayoutInflater().inflate(R.layout.webview, null);
   }

   @Override
   public TitleBarConfig createTitleBar() {
      Intent intent = this.getActivity().getIntent();
      String title = "";
      if(intent != null) {
         title = intent.getStringExtra("title");
      }

      if(TextUtils.isEmpty(title)) {
         title = "Title";
      }

      this.titleBar = new WebTitleBar(this.getContext(), title);
      return this.titleBar;
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      boolean back = false;
      // Key 4 is KEYCODE_BACK. The key is consumed here only while history remains; otherwise the
      // base page decides, which may close the activity.
      if(this.webView != null && keyCode == 4 && this.webView.canGoBack()) {
         this.webView.goBack();
         this.titleBar.showCloseMode();
         back = true;
      } else {
         back = super.onKeyDown(keyCode, event);
      }

      return back;
   }

   @Override
   protected void initView() {
      super.initView();
      this.initWebView();
      this.setupMenu();
   }

   /** Sets up the title bar's right button; this page has none, subclasses add their menu. */
   protected void setupMenu() {
   }

   @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
   private void initWebView() {
      Intent intent = this.getActivity().getIntent();
      // Without an intent there is no url, so only a toast is shown and webView stays null, which
      // makes back handling and injectJsApi do nothing.
      if(intent == null) {
         ToastUtil.show(this.getString(2131165900L), 0);
      } else {
         View contentView = this.getContentView();
         this.webView = (WebView)contentView.findViewById(R.id.webView);
         this.progressBar = (ProgressBar)contentView.findViewById(R.id.progressBar);
         String url = intent.getStringExtra("url");
         // Setup only happens with a non-empty url and a web view in the layout; otherwise the
         // same toast is shown.
         if(!TextUtils.isEmpty(url) && this.webView != null) {
            try {
               this.workThread = new HandlerThread("webview-work", -2);
               this.workThread.start();
               this.workHandler = new Handler(this.workThread.getLooper());
               this.webView.setWebViewClient(new PageWebViewClient(this));
               this.webView.setWebChromeClient(new ProgressChromeClient(this));
               this.webView.setDownloadListener(new WebDownloadListener(this));
               WebSettings settings = this.webView.getSettings();
               settings.setJavaScriptEnabled(true);
               settings.setBlockNetworkImage(true);
               settings.setDatabaseEnabled(true);
               settings.setDomStorageEnabled(true);
               // Cache mode 2 is LOAD_NO_CACHE, so every load goes to the network.
               settings.setCacheMode(2);
               // Zoom stays off on devices whose model name starts with "oms" in any case, e.g.
               // "OMS-1".
               if(!this.isOmsDevice()) {
                  this.webView.getSettings().setSupportZoom(true);
                  this.webView.getSettings().setBuiltInZoomControls(true);
               }

               // The user agent becomes the default one, if any, plus ";" and a tag holding the
               // app's version name, build number and channel joined by "/".
               String ua = settings.getUserAgentString();
               StringBuilder sb = new StringBuilder();
               if(!TextUtils.isEmpty(ua)) {
                  sb.append(ua);
               }

               sb.append(";").append("EP_KingMaster/").append(AppInfo.getInstance().getVersionName()).append("/").append(AppInfo.getInstance().getBuildNumber()).append("/").append(AppInfo.getInstance().getChannel());
               settings.setUserAgentString(sb.toString());
               this.jsBridge = new JsBridge(this);
               this.jsBridge.release();
            } catch (Exception ignored) {
               ;
            }

            try {
               // removeJavascriptInterface only exists from SDK 11, so it is called by reflection;
               // it drops the searchBoxJavaBridge_ interface the platform may add.
               if(11 <= SystemVersion.getSdkInt()) {
                  this.webView.getClass().getDeclaredMethod("removeJavascriptInterface",new Class[]{String.class}).invoke(this.webView, new Object[]{"searchBoxJavaBridge_"});
               }
            } catch (Throwable ignored) {
               ;
            }

            this.titleBar.setLeftButtonListener(new BackClickListener(this));
            this.webView.loadUrl(url);
         } else {
            ToastUtil.show(this.getString(2131165900L), 0);
         }
      }

   }

   @Override
   protected void setData(Object onResumeParams) {
   }

   @Override
   protected void onDestroy() {
      // The web view leaves its container before destroy. The field is then nulled, so later
      // callbacks that check it skip their work.
      try {
         if(this.webView != null) {
            this.webView.setVisibility(8);
            this.webView.stopLoading();
            this.webView.clearCache(true);
            this.getContainer().removeView(this.webView);
            this.webView.removeAllViews();
            this.webView.destroy();
            this.webView = null;
         }
      } catch (Exception ignored) {
         ;
      }

      // This separate try block keeps a web view failure from skipping the bridge and thread
      // cleanup, and super.onDestroy still runs afterward.
      try {
         if(this.jsBridge != null) {
            this.jsBridge.reset();
            this.jsBridge = null;
         }

         if(this.workThread != null) {
            // quit stops the work thread's looper, and messages still queued on workHandler are
            // dropped.
            this.workThread.quit();
         }
      } catch (Exception ignored) {
         ;
      }

      super.onDestroy();
   }

   @Override
   protected void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch(msg.what) {
      case 0:
         // Message 0 hides the progress bar with 4, INVISIBLE, so the bar keeps its space.
         this.progressBar.setVisibility(4);
         break;
      default:
         return;
      }

   }

   public WebView getWebView() {
      return this.webView;
   }

   public WebTitleBar getTitleBar() {
      return this.titleBar;
   }

   /** The main thread's handler, for work that touches the views. */
   Handler getUiHandler() {
      return this.getHandler();
   }

   /** The page's content view, null until it is made. */
   View getHostView() {
      return this.getContentView();
   }

   private boolean isOmsDevice() {
      return Build.MODEL.toLowerCase().startsWith("oms");
   }

   final void injectJsApi() {
      if(this.webView != null) {
         try {
            byte[] data = FileUtils.readAsset("jsapi");
            // A missing or empty asset, or an empty result after decrypting with the XXTEA2
            // cryptor, ends the call quietly.
            if(data == null || data.length <= 0) {
               return;
            }

            data = CryptorFactory.getCryptor(CryptorFactory.TYPE_COMMON.XXTEA2).decrypt(data);
            if(data == null || data.length <= 0) {
               return;
            }

            // The script is decoded as UTF-8 and handed to the main-thread handler, since loadUrl
            // has to run on the thread that owns the web view.
            final String jsapi = new String(data, "utf-8");
            this.getHandler().post(new JsInitTask(this, jsapi));
            return;
         } catch (Throwable ignored) {
            ;
         }
      }

   }

   boolean isDemoUrl(String url) {
      // Matches only the two exact demo file URLs; any query or fragment makes the result false.
      return url != null && (url.equals("file:///android_asset/demo.html") || url.equals("file:///sdcard/demo.html"));
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      this.jsBridge.onActivityResult(requestCode, resultCode, data);
   }
}
