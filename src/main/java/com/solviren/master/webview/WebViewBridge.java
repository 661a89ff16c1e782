/*
 * Connects page JavaScript to native features. dispatchMethod maps a function name to a Runnable
 * task, posted to page.handler or, for refresh and openInBrowser, to page.getUiHandler(). Replies
 * go through callbackSuccess or callbackError, which post tasks that call handleMessageFromTcs in
 * the WebView. isUrlAllowed limits access by host. Camera and gallery results come back to
 * onActivityResult under request codes 1 and 2 and are answered with page.pendingUrl and
 * page.loadState as the session and callback ids.
 */
package com.solviren.master.webview;

import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.URLUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

import com.solviren.common.utils.pm.ToastUtil;

class WebViewBridge
{
  /**
   * The owning page. Every task reaches the WebView, the handlers, the context and the title bar
   * through it.
   */
  final WebViewPage page;
  
  WebViewBridge(WebViewPage page)
  {
    this.page = page;
  }
  
  public void onStart() {}
  
  public void onStop() {}
  
  public void notifyPageLoaded(String url, String title)
  {
    if ((title != null) && (isUrlAllowed())) {
      this.page.handler.post(new NoopTask(this));
    }
  }
  
  /**
   * Routes one JavaScript call. isTcsWebview and checkPermission are answered before the URL
   * check, so any page can find the bridge and learn whether it is allowed in. Every other name
   * needs isUrlAllowed. Each branch returns, so the first matching name wins, and an unknown name
   * gets "system:function_not_exist".
   */
  public void dispatchMethod(String sessionId, int callbackId, String funcName, String params)
  {
    if (funcName == null)
    {
      callbackError(sessionId, callbackId, "check_arg:funcName is null");
      return;
    }
    if ("isTcsWebview".equals(funcName))
    {
      callbackSuccess(sessionId, callbackId, Boolean.valueOf(true));
      return;
    }
    if ("checkPermission".equals(funcName))
    {
      callbackSuccess(sessionId, callbackId, Boolean.valueOf(isUrlAllowed()));
      return;
    }
    if (!isUrlAllowed())
    {
      callbackError(sessionId, callbackId, "access_control:not_allow");
      return;
    }
    if ("appKey".equals(funcName))
    {
      callbackSuccess(sessionId, callbackId, "KM");
      return;
    }
    if ("platform".equals(funcName))
    {
      callbackSuccess(sessionId, callbackId, "android");
      return;
    }
    if ("apiVersion".equals(funcName))
    {
      callbackSuccess(sessionId, callbackId, "20150312");
      return;
    }
    // Both names share one task: shareTimeline sets the flag to true, and sendAppMessage sets it
    // to false for the friends share.
    if (("shareTimeline".equals(funcName)) || ("sendAppMessage".equals(funcName)))
    {
      boolean timeline = "shareTimeline".equals(funcName);
      this.page.handler.post(new ShareTimelineTask(this, params, sessionId, callbackId, funcName, timeline));
      return;
    }
    if ("getPkgVersionCode".equals(funcName))
    {
      this.page.handler.post(new GetVersionCodeTask(this, sessionId, callbackId, funcName, params));
      return;
    }
    if ("getPkgVersionName".equals(funcName))
    {
      this.page.handler.post(new GetVersionNameTask(this, sessionId, callbackId, funcName, params));
      return;
    }
    if ("copy2Clipboard".equals(funcName))
    {
      this.page.handler.post(new CopyToClipboardTask(this, sessionId, callbackId, funcName, params));
      return;
    }
    if ("chooseImage".equals(funcName))
    {
      this.page.handler.post(new StartLoadTask(this, sessionId, callbackId));
      return;
    }
    if ("takePhoto".equals(funcName))
    {
      this.page.handler.post(new StartShowTask(this, sessionId, callbackId));
      return;
    }
    // uploadImage is accepted but does nothing
    if ("uploadImage".equals(funcName)) {
      return;
    }
    if ("downloadImage".equals(funcName))
    {
      this.page.handler.post(new ResolveDownloadTask(this, sessionId, callbackId, funcName, params));
      return;
    }
    // refresh and openInBrowser are posted straight to the UI handler. Most other tasks go to
    // page.handler and reach the UI handler only through their callbacks.
    if ("refresh".equals(funcName))
    {
      this.page.getUiHandler().post(new ReloadPageTask(this));
      return;
    }
    if ("share2App".equals(funcName))
    {
      this.page.handler.post(new ShareTask(this, params));
      return;
    }
    if ("openInBrowser".equals(funcName))
    {
      this.page.getUiHandler().post(new OpenInBrowserTask(this));
      return;
    }
    if ("launch3rdApp".equals(funcName))
    {
      this.page.handler.post(new LaunchAppTask(this, params, sessionId, callbackId, funcName));
      return;
    }
    if ("setTitle".equals(funcName))
    {
      this.page.handler.post(new SetTitleTask(this, sessionId, callbackId, funcName, params));
      return;
    }
    if ("setRightTopBtnShowable".equals(funcName))
    {
      handleShowableBtn(sessionId, callbackId, funcName, params);
      return;
    }
    callbackError(sessionId, callbackId, "system:function_not_exist");
  }
  
  /**
   * Returns one string argument from the JSON params, or null or "" after posting an error
   * callback. Null params, unparsable JSON or a missing key give null. With allowEmpty false, an
   * empty value gives "" plus the error. For example, {"pkgName":""} returns "" and sends
   * "argument 'pkgName' must not be null or empty". Callers must treat both results as already
   * answered.
   */
  final String getStringArg(String sessionId, int callbackId, String funcName, String params, String key, boolean allowEmpty)
  {
    String result = null;
    if (params == null)
    {
      callbackError(sessionId, callbackId, "check_arg:params is null");
      return result;
    }
    String value;
    try
    {
      value = new JSONObject(params).getString(key);
    }
    catch (JSONException e)
    {
      pelmelix.common.d.h.a("km_m_webview_WebViewPage", "invoke " + funcName + ", parse arguments exception: " + e.getMessage());
      callbackError(sessionId, callbackId, "invoke " + funcName + ", parse arguments exception: " + e.getMessage());
      return result;
    }
    if (value == null)
    {
      callbackError(sessionId, callbackId, String.format("argument '%s' must not be null or empty", key));
    }
    else if ((!allowEmpty) && ("".equals(value)))
    {
      callbackError(sessionId, callbackId, String.format("argument '%s' must not be null or empty", key));
      result = "";
    }
    else
    {
      result = value;
    }
    return result;
  }
  
  /**
   * With no WebView the event is dropped. BroadcastEventTask checks the WebView again when it
   * runs.
   */
  void broadcastEvent(String eventName)
  {
    if (this.page.webView == null) {
      return;
    }
    this.page.getUiHandler().post(new BroadcastEventTask(this, eventName));
  }
  
  void callbackSuccess(String sessionId, int callbackId, Object result)
  {
    callbackWithResult(sessionId, callbackId, result, null);
  }
  
  /**
   * With a WebView, the reply is posted and CallbackSuccessTask calls onSelect(0) after sending
   * it. Without one, nothing reaches the page and the callback gets -1 at once.
   */
  private void callbackWithResult(String sessionId, int callbackId, Object result, ProgressCallback callback)
  {
    if (this.page.webView != null)
    {
      this.page.getUiHandler().post(new CallbackSuccessTask(this, sessionId, callbackId, result, callback));
      return;
    }
    if (callback != null) {
      callback.onSelect(-1);
    }
  }
  
  /**
   * When there is no WebView, errors are dropped with no other notice, whereas a success still
   * notifies its callback.
   */
  void callbackError(String sessionId, int callbackId, String errorMessage)
  {
    if (this.page.webView == null) {
      return;
    }
    this.page.getUiHandler().post(new CallbackErrorTask(this, sessionId, callbackId, errorMessage));
  }
  
  /**
   * Allows demo URLs, and http or https URLs whose host equals the host of the launching intent's
   * "url" extra; paths and schemes are not compared. Returns false when no page URL is set.
   */
  private boolean isUrlAllowed()
  {
    boolean allowed = false;
    if (this.page.currentUrl != null)
    {
      if (this.page.isDemoUrl(this.page.currentUrl)) {
        allowed = true;
      } else if (URLUtil.isNetworkUrl(this.page.currentUrl) && TextUtils.equals(Uri.parse(this.page.currentUrl).getHost(),
          Uri.parse(this.page.getActivity().getIntent().getStringExtra("url")).getHost())) {
        allowed = true;
      }
    }
    return allowed;
  }
  
  /**
   * The returned status becomes the JavaScript result: -1 without a JS bridge, -2 for a null
   * title, and 0 once the change is posted, before the title bar is actually updated.
   */
  final int setPageTitle(String title)
  {
    if (this.page.getJsBridge() == null) {
      return -1;
    }
    if (title == null) {
      return -2;
    }
    this.page.getUiHandler().post(new SetPageTitleTask(this, title));
    return 0;
  }
  
  /**
   * Returns -1 when there is no clipboard service or the text is null, -2 when the service lookup
   * throws, and 0 after the text is set.
   */
  final int copyToClipboard(String text)
  {
    ClipboardManager clipboard;
    try
    {
      clipboard = (ClipboardManager)this.page.getActivity().getSystemService("clipboard");
      if ((clipboard == null) || (text == null)) {
        return -1;
      }
    }
    catch (Exception e)
    {
      return -2;
    }
    clipboard.setText(text);
    return 0;
  }
  
  /**
   * Only NameNotFoundException counts as not installed; other exceptions propagate.
   */
  final boolean isPackageInstalled(String packageName)
  {
    boolean installed = false;
    try
    {
      this.page.context.getPackageManager().getPackageInfo(packageName, 0);
      installed = true;
    }
    catch (PackageManager.NameNotFoundException e) {}
    return installed;
  }
  
  /**
   * state starts at 1 and an exception leaves it there, so a failed lookup counts as enabled. Any
   * state other than 0 or 1 returns false.
   */
  final boolean isAppEnabled(String packageName)
  {
    int state = 1;
    try
    {
      state = this.page.context.getPackageManager().getApplicationEnabledSetting(packageName);
    }
    catch (Exception e) {}
    // enabled (1) or default (0)
    return (state == 1) || (state == 0);
  }
  
  private void handleShowableBtn(String sessionId, int callbackId, String funcName, String params)
  {
    this.page.handler.post(new SetRightTopBtnTask(this, params, sessionId, callbackId, funcName));
  }
  
  /**
   * Uses the same status scheme as setPageTitle: -1 without a JS bridge, 0 once the
   * ForwardBooleanTask is posted.
   */
  int setShowable(boolean showable)
  {
    if (this.page.getJsBridge() == null) {
      return -1;
    }
    this.page.getUiHandler().post(new ForwardBooleanTask(this, showable));
    return 0;
  }
  
  /**
   * Returns 0 for a null name or any lookup failure.
   */
  final int getVersionCode(String packageName)
  {
    int versionCode = 0;
    if (packageName != null) {
      try
      {
        versionCode = this.page.context.getPackageManager().getPackageInfo(packageName, 16384).versionCode;
      }
      catch (Exception e) {}
    }
    return versionCode;
  }
  
  final String getVersionName(String packageName)
  {
    String versionName = "0.0.0";
    try
    {
      versionName = packageName == null ? "0.0.0" : this.page.context.getPackageManager().getPackageInfo(packageName, 16384).versionName;
    }
    catch (Exception e) {}
    return versionName;
  }
  
  /**
   * onActivityResult handles request code 2 and replies with the picked image's URI.
   */
  final void pickImageFromGallery()
  {
    Intent intent = new Intent("android.intent.action.PICK");
    intent.setType("image/*");
    this.page.getActivity().startActivityForResult(intent, 2);
  }
  
  /**
   * Prepares DCIM/Camera/<current millis>.jpg on external storage and asks the camera to write to
   * it. The URI is kept in page.dataUri so onActivityResult can report the file under request code
   * 1 or delete it.
   */
  final void takePhoto()
  {
    // Without mounted storage, the page gets an "error" callback keyed by page.pendingUrl and
    // page.loadState.
    if (!"mounted".equals(Environment.getExternalStorageState()))
    {
      ToastUtil.show("sdcard unmounted");
      this.page.bridge.callbackError(this.page.pendingUrl, this.page.loadState, "error");
      return;
    }
    File cameraDir = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "DCIM" + File.separator + "Camera");
    File photoFile = new File(cameraDir, System.currentTimeMillis() + ".jpg");
    try
    {
      photoFile.getAbsoluteFile().getParentFile().mkdirs();
      photoFile.createNewFile();
    }
    catch (Exception e) {}
    this.page.dataUri = Uri.fromFile(photoFile);
    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
    intent.putExtra("output", this.page.dataUri);
    this.page.getActivity().startActivityForResult(intent, 1);
  }
  
  /**
   * Saves a network image into DCIM/Camera and returns the file. It returns null for a non-network
   * URL, unmounted storage or any failure. Files are named from url.hashCode(), so when a file for
   * the same URL already exists it is returned without downloading.
   */
  final File downloadImage(String url)
  {
    if (!URLUtil.isNetworkUrl(url)) {
      return null;
    }
    if (!"mounted".equals(Environment.getExternalStorageState()))
    {
      ToastUtil.show("sdcard unmounted");
      return null;
    }
    File cameraDir = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "DCIM" + File.separator + "Camera");
    int hashCode = url.hashCode();
    String baseName;
    // A negative hash keeps its minus sign and gets a trailing underscore: 42 gives 42.jpg, and
    // -42 gives -42_.jpg.
    if (hashCode >= 0) {
      baseName = "" + hashCode;
    } else {
      baseName = hashCode + "_";
    }
    File tempFile = new File(cameraDir, baseName + ".temp");
    File imageFile = new File(cameraDir, baseName + ".jpg");
    if (imageFile.exists()) {
      return imageFile;
    }
    InputStream input = null;
    FileOutputStream output = null;
    boolean saved = false;
    HttpURLConnection connection = null;
    try
    {
      // The body is written to a .temp file and renamed only after the full copy, so a partial
      // download never appears under the .jpg name that the cache check trusts.
      if (tempFile.exists()) {
        tempFile.delete();
      }
      tempFile.getAbsoluteFile().getParentFile().mkdirs();
      tempFile.createNewFile();
      connection = (HttpURLConnection)new URL(url).openConnection();
      connection.setConnectTimeout(5000);
      connection.setReadTimeout(5000);
      connection.setRequestMethod("GET");
      connection.setDoInput(true);
      // Only HTTP 200 is saved. Any other status leaves saved false, so the temp file is deleted
      // and null is returned.
      if (connection.getResponseCode() == 200)
      {
        input = connection.getInputStream();
        output = new FileOutputStream(tempFile);
        byte[] buffer = new byte[1024];
        int read;
        while ((read = input.read(buffer)) != -1) {
          output.write(buffer, 0, read);
        }
        output.flush();
        if (tempFile.renameTo(imageFile))
        {
          tempFile.delete();
          Uri uri = Uri.fromFile(imageFile);
          Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
          intent.setData(uri);
          this.page.getActivity().sendBroadcast(intent);
          saved = true;
        }
      }
    }
    catch (Exception e) {}
    finally
    {
      if (input != null) {
        try
        {
          input.close();
        }
        catch (IOException e) {}
      }
      if (output != null) {
        try
        {
          output.close();
        }
        catch (IOException e) {}
      }
      if (connection != null) {
        connection.disconnect();
      }
    }
    if (saved) {
      return imageFile;
    }
    if (tempFile.exists()) {
      tempFile.delete();
    }
    return null;
  }
  
  /**
   * resultCode -1 is Activity.RESULT_OK. For codes 1 (camera) and 2 (gallery), a result that is
   * not OK sends "cancel or error", and for the camera it also deletes the prepared file. An OK
   * result replies with the image URI as a string.
   */
  void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if ((resultCode != -1) && ((requestCode == 1) || (requestCode == 2))) {
      if ((requestCode == 1) && (this.page.dataUri != null)) {
        new File(this.page.dataUri.getPath()).delete();
      }
      this.page.bridge.callbackError(this.page.pendingUrl, this.page.loadState, "cancel or error");
    }
    if (resultCode == -1) {
      switch (requestCode)
      {
      // photo taken with the camera
      case 1:
        // The camera has written to the prepared file, so the media scanner is told about it
        // before its URI is sent.
        if (this.page.dataUri != null)
        {
          Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
          scanIntent.setData(this.page.dataUri);
          this.page.getActivity().sendBroadcast(scanIntent);
          this.page.bridge.callbackSuccess(this.page.pendingUrl, this.page.loadState, this.page.dataUri.toString());
          break;
        }
        this.page.bridge.callbackError(this.page.pendingUrl, this.page.loadState, "cancel or error");
        break;
      // image picked from the gallery
      case 2:
        {
          // The picked image's URI comes from the returned intent's data; a null URI is reported
          // as an error.
          Uri uri = data.getData();
          if (uri != null)
          {
            this.page.bridge.callbackSuccess(this.page.pendingUrl, this.page.loadState, uri.toString());
            break;
          }
          this.page.bridge.callbackError(this.page.pendingUrl, this.page.loadState, "choose cancel or error.");
          break;
        }
      default:
        break;
      }
    }
  }
}
