/*
 * Runnable that opens the owner's current URL in an external app through a VIEW intent started
 * from the owner's activity; a null or empty URL is skipped, and no callback is sent.
 */
package com.solviren.master.webview;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

class JsBridgeOpenInBrowserTask implements Runnable
{
    final JsBridge bridge;

    JsBridgeOpenInBrowserTask(JsBridge bridge)
    {
        this.bridge = bridge;
    }

    public void run()
    {
        if (!TextUtils.isEmpty(this.bridge.owner.currentUrl))
        {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.bridge.owner.currentUrl));
            this.bridge.owner.getActivity().startActivity(intent);
        }
    }
}
