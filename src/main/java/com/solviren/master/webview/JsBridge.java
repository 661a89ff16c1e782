/*
 * Dispatches calls made by page JavaScript by method name. Quick answers are replied to directly,
 * heavier work is posted as tasks to owner.workHandler, and view changes go through
 * owner.getUiHandler(). Replies return to the page through CallbackTask or ErrorCallbackTask,
 * matched by sessionId and callbackId. Camera and picker calls park their ids in owner.pendingUrl
 * and owner.pendingCode until onActivityResult reports the outcome. Most methods are gated by
 * isAllowed, which compares the current page host with the host of the launch URL.
 */
package com.solviren.master.webview;

import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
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

class JsBridge
{
    /**
     * Shared state lives on the owner: webView, currentUrl, the handlers, pendingUrl, pendingCode
     * and launchUri. The tasks in this package read and write those fields.
     */
    final WebActivity owner;

    JsBridge(WebActivity owner)
    {
        this.owner = owner;
    }

    public void reset()
    {
    }

    public void release()
    {
    }

    public void onPageFinished(String url, String title)
    {
        // A task is posted only when the page has a title and passes the host check.
        if ((title != null) && isAllowed())
        {
            owner.workHandler.post(new JsBridgeNoopTask(this));
        }
    }

    /**
     * The order of checks matters. A null name fails first. isTcsWebview and checkPermission are
     * answered for any page so scripts can probe the bridge. Every later name requires isAllowed,
     * and any name not listed gets system:function_not_exist.
     */
    public void handleCall(String sessionId, int callbackId, String methodName, String argument)
    {
        if (methodName == null)
        {
            sendError(sessionId, callbackId, "check_arg:funcName is null");
        }
        else if ("isTcsWebview".equals(methodName))
        {
            sendCallback(sessionId, callbackId, Boolean.valueOf(true));
        }
        else if ("checkPermission".equals(methodName))
        {
            // This reports the permission result as a value rather than failing, so a page can
            // test access before calling gated methods.
            sendCallback(sessionId, callbackId, Boolean.valueOf(isAllowed()));
        }
        else if (!isAllowed())
        {
            sendError(sessionId, callbackId, "access_control:not_allow");
        }
        else if ("appKey".equals(methodName))
        {
            sendCallback(sessionId, callbackId, "KM");
        }
        else if ("platform".equals(methodName))
        {
            sendCallback(sessionId, callbackId, "android");
        }
        else if ("apiVersion".equals(methodName))
        {
            sendCallback(sessionId, callbackId, "20150312");
        }
        else if (("shareTimeline".equals(methodName)) || ("sendAppMessage".equals(methodName)))
        {
            // Both share methods use one task, and this flag picks the timeline target over the
            // friends target.
            boolean shareTimeline = ("shareTimeline".equals(methodName));
            owner.workHandler.post(new ShareMessageTask(this, argument, sessionId, callbackId, methodName, shareTimeline));
        }
        else if ("getPkgVersionCode".equals(methodName))
        {
            owner.workHandler.post(new JsBridgeGetVersionCodeTask(this, sessionId, callbackId, methodName, argument));
        }
        else if ("getPkgVersionName".equals(methodName))
        {
            owner.workHandler.post(new JsBridgeGetVersionNameTask(this, sessionId, callbackId, methodName, argument));
        }
        else if ("copy2Clipboard".equals(methodName))
        {
            owner.workHandler.post(new JsBridgeCopyToClipboardTask(this, sessionId, callbackId, methodName, argument));
        }
        else if ("chooseImage".equals(methodName))
        {
            owner.workHandler.post(new ChooseImageTask(this, sessionId, callbackId));
        }
        else if ("takePhoto".equals(methodName))
        {
            owner.workHandler.post(new TakePhotoTask(this, sessionId, callbackId));
        }
        else if ("uploadImage".equals(methodName))
        {
            // accepted but not handled: no callback is sent
        }
        else if ("downloadImage".equals(methodName))
        {
            owner.workHandler.post(new DownloadRunnable(this, sessionId, callbackId, methodName, argument));
        }
        else if ("refresh".equals(methodName))
        {
            // refresh and openInBrowser run through the UI handler and send no callback from here.
            owner.getUiHandler().post(new ReloadRunnable(this));
        }
        else if ("share2App".equals(methodName))
        {
            owner.workHandler.post(new JsBridgeShareTask(this, argument));
        }
        else if ("openInBrowser".equals(methodName))
        {
            owner.getUiHandler().post(new JsBridgeOpenInBrowserTask(this));
        }
        else if ("launch3rdApp".equals(methodName))
        {
            owner.workHandler.post(new JsBridgeLaunchAppTask(this, argument, sessionId, callbackId, methodName));
        }
        else if ("setTitle".equals(methodName))
        {
            owner.workHandler.post(new JsBridgeSetTitleTask(this, sessionId, callbackId, methodName, argument));
        }
        else if ("setRightTopBtnShowable".equals(methodName))
        {
            setRightTopBtnShowable(sessionId, callbackId, methodName, argument);
        }
        else
        {
            sendError(sessionId, callbackId, "system:function_not_exist");
        }
    }

    void broadcastEvent(String eventName)
    {
        // Events are dropped when no WebView exists.
        if (owner.webView != null)
        {
            owner.getUiHandler().post(new EventBroadcastTask(this, eventName));
        }
    }

    void sendCallback(String sessionId, int callbackId, Object retValue)
    {
        sendCallbackWithResult(sessionId, callbackId, retValue, null);
    }

    /**
     * The listener gets -1 right away when there is no WebView. Otherwise CallbackTask passes it 0
     * after loading the reply.
     */
    private void sendCallbackWithResult(String sessionId, int callbackId, Object retValue, ProgressListener l)
    {
        if (owner.webView != null)
        {
            owner.getUiHandler().post(new CallbackTask(this, sessionId, callbackId, retValue, l));
        }
        else if (l != null)
        {
            l.onProgress(-1);
        }
    }

    /**
     * Unlike callbacks, errors have no listener and are dropped silently when the WebView is null.
     */
    void sendError(String sessionId, int callbackId, String errMsg)
    {
        if (owner.webView != null)
        {
            owner.getUiHandler().post(new ErrorCallbackTask(this, sessionId, callbackId, errMsg));
        }
    }

    /**
     * A demo URL is always allowed. Any other page must be a network URL whose host equals the
     * host of the intent's "url" extra. For example, if both have host h, the result is true,
     * while a non-network URL gives false. A null currentUrl always gives false.
     */
    private boolean isAllowed()
    {
        boolean isAllowed = false;
        if (owner.currentUrl != null)
        {
            if (owner.isDemoUrl(owner.currentUrl))
            {
                isAllowed = true;
            }
            else if (URLUtil.isNetworkUrl(owner.currentUrl) && TextUtils.equals(Uri.parse(owner.currentUrl).getHost(),
                    Uri.parse(owner.getActivity().getIntent().getStringExtra("url")).getHost()))
            {
                isAllowed = true;
            }
        }
        return isAllowed;
    }

    /**
     * Reads one string field from the JSON argument. On a null argument, a parse failure or a
     * missing key, it sends the error reply itself and returns null, so callers should stop on
     * null without replying again. An empty value with allowEmpty false also sends an error but
     * returns "".
     */
    final String parseArgument(String sessionId, int callbackId, String methodName, String jsContent, String key, boolean allowEmpty)
    {
        String arg = null;
        if (jsContent == null)
        {
            sendError(sessionId, callbackId, "check_arg:params is null");
        }
        else
        {
            try
            {
                JSONObject json = new JSONObject(jsContent);
                arg = json.getString(key);
            }
            catch (JSONException ex)
            {
                pelmelix.common.d.h.a("km_m_webview_WebViewPage", "invoke " + methodName + ", parse arguments exception: " + ex.getMessage());
                sendError(sessionId, callbackId, "invoke " + methodName + ", parse arguments exception: " + ex.getMessage());
                return arg;
            }
            if (arg == null)
            {
                sendError(sessionId, callbackId, String.format("argument '%s' must not be null or empty", new Object[]{key}));
            }
            else if ((allowEmpty) || (!"".equals(arg)))
            {
            }
            else
            {
                sendError(sessionId, callbackId, String.format("argument '%s' must not be null or empty", new Object[]{key}));
                arg = "";
            }
        }
        return arg;
    }

    /**
     * Returns -1 when there is no host view and -2 for a null title. Otherwise it returns 0 after
     * queuing the change on the UI handler.
     */
    final int setTitle(String title)
    {
        if (owner.getHostView() == null)
        {
            return -1;
        }
        if (title == null)
        {
            return -2;
        }
        owner.getUiHandler().post(new ToolbarTitleTask(this, title));
        return 0;
    }

    /**
     * Returns -1 without a host view and 0 once the visibility change is queued.
     */
    final int setTopBarVisible(boolean visible)
    {
        if (owner.getHostView() == null)
        {
            return -1;
        }
        owner.getUiHandler().post(new ToolbarVisibilityTask(this, visible));
        return 0;
    }

    /**
     * Yields 0 for a null name, an uninstalled package or any lookup failure.
     */
    final int getPkgVersionCode(String pkgName)
    {
        int code = 0;
        if (pkgName != null)
        {
            try
            {
                PackageInfo info = owner.hostContext.getPackageManager().getPackageInfo(pkgName, 16384);
                code = info.versionCode;
            }
            catch (Exception e)
            {
                code = 0;
            }
        }
        return code;
    }

    /**
     * Falls back to "0.0.0" for a null name or any lookup failure.
     */
    final String getPkgVersionName(String pkgName)
    {
        String ver = "0.0.0";
        try
        {
            if (pkgName == null)
            {
                ver = "0.0.0";
            }
            else
            {
                PackageInfo info = owner.hostContext.getPackageManager().getPackageInfo(pkgName, 16384);
                ver = info.versionName;
            }
        }
        catch (Exception e)
        {
            ver = "0.0.0";
        }
        return ver;
    }

    /**
     * Returns -1 when the clipboard service or the content is null, -2 if looking up the service
     * throws, and 0 after setting the text.
     */
    final int copyToClipboard(String content)
    {
        ClipboardManager clipboard;
        int result;
        try
        {
            clipboard = (ClipboardManager)owner.getActivity().getSystemService("clipboard");
            if ((clipboard == null) || (content == null))
            {
                result = -1;
                return result;
            }
        }
        catch (Exception ex)
        {
            result = -2;
            return result;
        }
        clipboard.setText(content);
        return 0;
    }

    final void openImagePicker()
    {
        Intent intent = new Intent("android.intent.action.PICK");
        intent.setType("image/*");
        // Request code 2 is what onActivityResult treats as the picker result.
        owner.getActivity().startActivityForResult(intent, 2);
    }

    /**
     * Relies on pendingUrl and pendingCode being set first, as TakePhotoTask does, because both
     * the early error and the later result use them.
     */
    final void takePhoto()
    {
        if (!"mounted".equals(Environment.getExternalStorageState()))
        {
            ToastUtil.show("sdcard unmounted");
            owner.jsBridge.sendError(owner.pendingUrl, owner.pendingCode, "error");
        }
        else
        {
            File photoDir = new File(new StringBuilder().append(Environment.getExternalStorageDirectory().getPath()).append(File.separator).append("DCIM").append(File.separator).append("Camera").toString());
            // The file is named by the current time in milliseconds, as <millis>.jpg, under
            // DCIM/Camera on external storage.
            File photoFile = new File(photoDir, new StringBuilder().append(System.currentTimeMillis()).append(".jpg").toString());
            try
            {
                photoFile.getAbsoluteFile().getParentFile().mkdirs();
                photoFile.createNewFile();
            }
            catch (Exception e)
            {
            }
            // launchUri is kept so onActivityResult can scan and report the photo, or delete the
            // placeholder file if the capture is cancelled.
            owner.launchUri = Uri.fromFile(photoFile);
            Intent imageCaptureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            imageCaptureIntent.putExtra("output", owner.launchUri);
            owner.getActivity().startActivityForResult(imageCaptureIntent, 1);
        }
    }

    /**
     * Downloads a network image into DCIM/Camera and returns the saved file. It returns null for a
     * non-network URL, unmounted storage, a non-200 response or any failure.
     */
    final File downloadImage(String url)
    {
        File ret = null;
        File tempFile = null;
        if (!URLUtil.isNetworkUrl(url))
        {
            ret = null;
        }
        else if (!"mounted".equals(Environment.getExternalStorageState()))
        {
            ToastUtil.show("sdcard unmounted");
            ret = null;
        }
        else
        {
            File photoDir = new File(new StringBuilder().append(Environment.getExternalStorageDirectory().getPath()).append(File.separator).append("DCIM").append(File.separator).append("Camera").toString());
            int hashCode = url.hashCode();
            String tag;
            // The name comes from the URL's hashCode: 123 gives 123.jpg, while -123 gives
            // -123_.jpg.
            if (hashCode >= 0)
            {
                tag = new StringBuilder().append("").append(hashCode).toString();
            }
            else
            {
                tag = new StringBuilder().append(hashCode).append("_").toString();
            }
            tempFile = new File(photoDir, new StringBuilder().append(tag).append(".temp").toString());
            ret = new File(photoDir, new StringBuilder().append(tag).append(".jpg").toString());
            // An existing .jpg for the same hash is returned without downloading, so it acts as a
            // cache.
            if (!ret.exists())
            {
                HttpURLConnection connection = null;
                InputStream is = null;
                FileOutputStream fos = null;
                try
                {
                    // Data goes to a .temp file first, so a partial download never appears under
                    // the .jpg name. A stale temp file from an earlier attempt is removed.
                    if (tempFile.exists())
                    {
                        tempFile.delete();
                    }
                    tempFile.getAbsoluteFile().getParentFile().mkdirs();
                    tempFile.createNewFile();
                    URL getUrl = new URL(url);
                    connection = (HttpURLConnection)getUrl.openConnection();
                    // The connect and read timeouts are 5000 ms each.
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    connection.setRequestMethod("GET");
                    connection.setDoInput(true);
                    if (connection.getResponseCode() == 200)
                    {
                        is = connection.getInputStream();
                        fos = new FileOutputStream(tempFile);
                        int read = 0;
                        byte[] buffer = new byte[1024];
                        while ((read = is.read(buffer)) != -1)
                        {
                            fos.write(buffer, 0, read);
                        }
                        fos.flush();
                    }
                    else
                    {
                        ret = null;
                    }
                    // Only a successful rename counts as success. After it, the media scanner is
                    // told about the new file.
                    if ((ret != null) && tempFile.renameTo(ret))
                    {
                        tempFile.delete();
                        Uri uri = Uri.fromFile(ret);
                        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        intent.setData(uri);
                        owner.getActivity().sendBroadcast(intent);
                    }
                    else
                    {
                        ret = null;
                    }
                }
                catch (Exception e)
                {
                    ret = null;
                }
                finally
                {
                    // The stream and connection are closed whether the download succeeded or
                    // threw.
                    if (is != null)
                    {
                        try
                        {
                            is.close();
                        }
                        catch (IOException e) {}
                    }
                    if (fos != null)
                    {
                        try
                        {
                            fos.close();
                        }
                        catch (IOException e) {}
                    }
                    if (connection != null)
                    {
                        connection.disconnect();
                    }
                }
                // On any failure the leftover temp file is deleted.
                if (ret == null)
                {
                    if (tempFile.exists())
                    {
                        tempFile.delete();
                    }
                }
            }
        }
        return ret;
    }

    /**
     * Only NameNotFoundException yields false; any other exception from the lookup propagates to
     * the caller.
     */
    final boolean hasPackage(String pkgName)
    {
        boolean result = true;
        try
        {
            owner.hostContext.getPackageManager().getPackageInfo(pkgName, 0);
        }
        catch (PackageManager.NameNotFoundException exception)
        {
            result = false;
        }
        return result;
    }

    final boolean isPackageEnabled(String pkgName)
    {
        // Starts at 1 and resets to 1 when the query throws, so a failed query also gives true.
        int ret = 1;
        boolean result = false;
        try
        {
            ret = owner.hostContext.getPackageManager().getApplicationEnabledSetting(pkgName);
        }
        catch (Exception ex)
        {
            ret = 1;
        }
        // Only the settings 0 and 1 count as enabled.
        if ((ret == 1) || (ret == 0))
        {
            result = true;
        }
        return result;
    }

    // requestCode 1: camera capture, 2: image picker
    void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        // -1 is Activity.RESULT_OK. The request codes match takePhoto (1) and openImagePicker (2).
        if (resultCode == -1)
        {
            switch (requestCode)
            {
                case 1:
                    // launchUri was set by takePhoto. The photo is scanned, and its URI string is
                    // returned to the pending call.
                    if (owner.launchUri != null)
                    {
                        Intent scannerIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        scannerIntent.setData(owner.launchUri);
                        owner.getActivity().sendBroadcast(scannerIntent);
                        owner.jsBridge.sendCallback(owner.pendingUrl, owner.pendingCode, owner.launchUri.toString());
                    }
                    else
                    {
                        owner.jsBridge.sendError(owner.pendingUrl, owner.pendingCode, "cancel or error");
                    }
                    break;
                case 2:
                    // The picker returns the chosen image in the intent data, and that URI string
                    // is the reply.
                    Uri srcUri = intent.getData();
                    if (srcUri != null)
                    {
                        owner.jsBridge.sendCallback(owner.pendingUrl, owner.pendingCode, srcUri.toString());
                    }
                    else
                    {
                        owner.jsBridge.sendError(owner.pendingUrl, owner.pendingCode, "choose cancel or error.");
                    }
                    break;
            }
        }
        else if ((requestCode == 1) || (requestCode == 2))
        {
            // On a cancelled capture, the placeholder file takePhoto created is deleted before the
            // error is sent.
            if ((requestCode == 1) && (owner.launchUri != null))
            {
                new File(owner.launchUri.getPath()).delete();
            }
            owner.jsBridge.sendError(owner.pendingUrl, owner.pendingCode, "cancel or error");
        }
    }

    private void setRightTopBtnShowable(String sessionId, int callbackId, String methodName, String paramJson)
    {
        // Parsing and applying the flag happen in the task on the work handler.
        owner.workHandler.post(new SetTopButtonShowableTask(this, paramJson, sessionId, callbackId, methodName));
    }
}
