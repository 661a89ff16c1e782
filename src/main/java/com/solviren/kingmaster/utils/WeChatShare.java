/*
 * Singleton wrapper around the WeChat SDK that shares a web page link with a friend chat or the
 * timeline. The public share methods start a thread running ShareToFriendsTask or
 * ShareToTimelineTask, which call back into the package-private send methods; those check WeChat's
 * presence and API support, then build a page message whose thumbnail is shrunk below 32 KB. The
 * SDK handle is created and the app registered once, in the constructor.
 */
package com.solviren.kingmaster.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.solviren.common.app.KApplication;
import com.solviren.common.utils.pm.AppContext;
import com.solviren.common.utils.pm.ToastUtil;
import com.kingstudio.purify.R;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WeChatShare implements IWXAPIEventHandler {
  /**
   * Volatile so the double-checked locking in getInstance sees a fully built instance.
   */
  private static volatile WeChatShare instance = null;
  private final String shareUrl;
  private IWXAPI wxApi;
  private String appId;

  /**
   * Private, so the SDK handle is created and the app id registered only through getInstance, once
   * per process.
   */
  private WeChatShare() {
    shareUrl = "http://app.example/info/index.jsp";

    appId = "YOUR_WECHAT_APP_ID";
    this.wxApi = WXAPIFactory.createWXAPI(KApplication.getContext(), this.appId);
    registerApp(this.appId);
  }

  public static WeChatShare getInstance() {
    if (instance == null) {
      synchronized (WeChatShare.class) {
        if (instance == null) {
          instance = new WeChatShare();
        }
      }
    }
    return instance;
  }

  @Override
  public void onReq(BaseReq req) {
  }

  @Override
  public void onResp(BaseResp resp) {
  }

  /**
   * Each call starts a fresh thread, so the icon decode, the thumbnail work and the SDK call stay
   * off the caller's thread.
   */
  public void shareToFriends(Context context, String title, String url) {
    new Thread(new ShareToFriendsTask(this, title, url)).start();
  }

  public void shareToTimeline(Context context, String title, String url) {
    new Thread(new ShareToTimelineTask(this, title, url)).start();
  }

  final void sendToTimeline(String title, String description, String webUrl, Bitmap pci) {
    // Unsupported cases show a toast and stop, while a null title, description or URL returns
    // silently; the timeline also needs the SDK support level to reach the minimum in
    // isTimelineSupported.
    if (!isWeChatInstalled() || !isWeChatSupportApi() || !isTimelineSupported()) {
      ToastUtil.show(AppContext.getResources().getText(R.string.wx_share_not_supported));
      return;
    }
    if ((title == null) || (description == null) || (webUrl == null))
      return;
    sendWebpage(title, description, webUrl, pci, "SampleApp", true);
  }

  final void sendToFriends(String title, String description, String webUrl, Bitmap pci) {
    if (!isWeChatInstalled() || !isWeChatSupportApi()) {
      ToastUtil.show(AppContext.getResources().getText(R.string.wx_share_not_supported));
      return;
    }
    if ((title == null) || (description == null) || (webUrl == null))
      return;
    sendWebpage(title, description, webUrl, pci, "SampleApp", false);
  }

  /**
   * txt becomes the request's transaction tag; scene 1 is used for timeline shares and 0 for
   * friends.
   */
  private void sendWebpage(String title, String description, String url, Bitmap pci, String txt, boolean isTimeline) {
    SendMessageToWX.Req req = new SendMessageToWX.Req();

    final WXWebpageObject webpage = new WXWebpageObject();
    webpage.webpageUrl = url;
    final WXMediaMessage msg = new WXMediaMessage(webpage);

    msg.title = title;
    msg.description = description;
    msg.thumbData = bitmapToThumbData(pci);

    req.transaction = txt;
    req.message = msg;

    if (isTimeline)
      req.scene = 1;
    else {
      req.scene = 0;
    }

    this.wxApi.sendReq(req);
  }

  private boolean isWeChatInstalled() {
    return this.wxApi.isWXAppInstalled();
  }

  private boolean isWeChatSupportApi() {
    return this.wxApi.isWXAppSupportAPI();
  }

  private boolean registerApp(String appId) {
    return this.wxApi.registerApp(appId);
  }

  private boolean isTimelineSupported() {
    return this.wxApi.getWXAppSupportAPI() >= 553779201;
  }

  /**
   * The targets are absolute sizes: each scale is target over current size, so 180 over a 512-wide
   * bitmap gives about 0.35.
   */
  private static Bitmap scaleBitmap(Bitmap bitmap, double newWidth, double newHeight) {
    int bitmapWidth = bitmap.getWidth();
    int bitmapHeight = bitmap.getHeight();
    float scaleWidth = (float) newWidth / bitmapWidth;
    float scaleHeight = (float) newHeight / bitmapHeight;

    Matrix matrix = new Matrix();
    matrix.postScale(scaleWidth, scaleHeight);

    return Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
  }

  private static byte[] compressBitmap(Bitmap bitmap) {
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    // PNG is lossless, so quality 100 changes nothing and only resizing shrinks the data.
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
    return stream.toByteArray();
  }

  // Shrinks the bitmap (recycling the previous one each step) until its PNG data is under 32 KB.
  private static byte[] bitmapToThumbData(Bitmap bitmap) {
    if (bitmap == null)
      return new byte[0];
    byte[] imageData = compressBitmap(bitmap);
    if (imageData.length < 32768.0D)
      return imageData;
    // The first target fits the longer side to 180 pixels: for 512 by 256, rate is about 2.84,
    // giving 180 by 90, and each failed round shrinks both sides by 10 percent, to 162 by 81 and
    // so on.
    int originalWidth = bitmap.getWidth();
    int orginalHeight = bitmap.getHeight();
    int larger = originalWidth > orginalHeight ? originalWidth : orginalHeight;
    double rate = larger / 180.0D;
    double newHeight = orginalHeight / rate;
    double newWidth = originalWidth / rate;
    while (true) {
      Bitmap thumb = scaleBitmap(bitmap, newWidth, newHeight);
      // The caller's bitmap is recycled in the first round, which is why the share tasks check
      // isRecycled before recycling it.
      if ((bitmap != null) && (!bitmap.isRecycled()))
        bitmap.recycle();
      if (thumb != null) {
        imageData = compressBitmap(thumb);
        if (imageData.length < 32768.0D) {
          return imageData;
        }
        newHeight *= 0.9D;
        newWidth *= 0.9D;
      }
      bitmap = thumb;
    }
  }
}
