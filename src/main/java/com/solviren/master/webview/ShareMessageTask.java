/*
 * Runs the shareTimeline and sendAppMessage calls from JavaScript. It reads share details from the
 * JSON argument and hands a title and URL to WeChatShare, targeting either the timeline or
 * friends. A missing argument or a missing title or desc gets an error reply.
 */
package com.solviren.master.webview;

import org.json.JSONException;
import org.json.JSONObject;

import com.solviren.kingmaster.utils.WeChatShare;

class ShareMessageTask implements Runnable
{
    final JsBridge bridge;
    final String params;
    final String sessionId;
    final int callbackId;
    final String funcName;
    final boolean shareTimeline;

    ShareMessageTask(JsBridge bridge, String params, String sessionId, int callbackId, String funcName, boolean shareTimeline)
    {
        this.bridge = bridge;
        this.params = params;
        this.sessionId = sessionId;
        this.callbackId = callbackId;
        this.funcName = funcName;
        this.shareTimeline = shareTimeline;
    }

    public void run()
    {
        String title = null;
        String desc = null;
        String url = "";
        String imageUrl = "";
        if (this.params == null)
        {
            this.bridge.sendError(this.sessionId, this.callbackId, "check_arg:params is null");
            return;
        }
        // title and desc are required together; if either is missing, the whole call fails with a
        // parse error.
        try
        {
            JSONObject args = new JSONObject(this.params);
            title = args.getString("title");
            desc = args.getString("desc");
        }
        catch (JSONException ex)
        {
            this.bridge.sendError(this.sessionId, this.callbackId, "invoke " + this.funcName + ", parse arguments exception: " + ex.getMessage());
            return;
        }
        // link and img_url are optional. Each is parsed on its own, so a missing one keeps its ""
        // default without affecting the other.
        try
        {
            JSONObject args = new JSONObject(this.params);
            url = args.getString("link");
        }
        catch (JSONException e) {}
        try
        {
            JSONObject args = new JSONObject(this.params);
            imageUrl = args.getString("img_url");
        }
        catch (JSONException e) {}
        if (title == null)
        {
            // A null title falls back to the text currently shown in the title bar.
            title = this.bridge.owner.getTitleBar().getTitle();
        }
        // With no link given, the current page URL is shared instead, or "" if there is none.
        if (StringUtils.isEmptyOrNull(url))
        {
            if (this.bridge.owner.currentUrl == null)
            {
                url = "";
            }
            else
            {
                url = this.bridge.owner.currentUrl;
            }
        }
        if (this.shareTimeline)
        {
            WeChatShare.getInstance().shareToTimeline(this.bridge.owner.hostContext, title, url);
        }
        else
        {
            WeChatShare.getInstance().shareToFriends(this.bridge.owner.hostContext, title, url);
        }
    }
}
