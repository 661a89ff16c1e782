/*
 * Handles shareTimeline and sendAppMessage. It checks the JSON params, fills in defaults, and
 * hands the title and link to the WeChatShare singleton, with the timeline flag choosing
 * shareToTimeline or shareToFriends. Errors are reported only for null params or a missing "title"
 * or "desc".
 */
package com.solviren.master.webview;

import org.json.JSONException;
import org.json.JSONObject;

import com.solviren.kingmaster.utils.WeChatShare;

class ShareTimelineTask
  implements Runnable
{
  final WebViewBridge bridge;
  final String params;
  final String sessionId;
  final int callbackId;
  final String funcName;
  final boolean timeline;
  
  ShareTimelineTask(WebViewBridge bridge, String params, String sessionId, int callbackId, String funcName, boolean timeline)
  {
    this.bridge = bridge;
    this.params = params;
    this.sessionId = sessionId;
    this.callbackId = callbackId;
    this.funcName = funcName;
    this.timeline = timeline;
  }
  
  @Override
  public void run()
  {
    if (this.params == null)
    {
      this.bridge.callbackError(this.sessionId, this.callbackId, "check_arg:params is null");
      return;
    }
    String link = "";
    String imageUrl = "";
    JSONObject json;
    String title;
    try
    {
      json = new JSONObject(this.params);
      title = json.getString("title");
      // "desc" is read only so that a missing key fails the call; its value is discarded.
      json.getString("desc");
    }
    catch (JSONException e)
    {
      this.bridge.callbackError(this.sessionId, this.callbackId, "invoke " + this.funcName + ", parse arguments exception: " + e.getMessage());
      return;
    }
    // "link" and "img_url" are optional; when a key is missing, its empty default stays.
    try
    {
      link = json.getString("link");
    }
    catch (JSONException e) {}
    try
    {
      imageUrl = json.getString("img_url");
    }
    catch (JSONException e) {}
    if (title == null) {
      title = this.bridge.page.getTitleBar().getTitle();
    }
    // An empty link falls back to the page's current URL, or to "" when that is null.
    if (StringUtils.isEmptyOrNull(link))
    {
      if (this.bridge.page.currentUrl == null) {
        link = "";
      } else {
        link = this.bridge.page.currentUrl;
      }
    }
    if (this.timeline) {
      WeChatShare.getInstance().shareToTimeline(this.bridge.page.context, title, link);
    } else {
      WeChatShare.getInstance().shareToFriends(this.bridge.page.context, title, link);
    }
  }
}
