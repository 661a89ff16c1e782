/*
 * Runnable that opens the system share chooser with plain text built from the optional "text" JSON
 * field and the owner's current URL, using a string resource as the chooser title.
 */
package com.solviren.master.webview;

import android.content.Intent;

import com.kingstudio.purify.R;

import org.json.JSONObject;

import com.solviren.common.utils.pm.AppContext;

class JsBridgeShareTask implements Runnable {
    final JsBridge bridge;
    final String params;

    JsBridgeShareTask(JsBridge bridge, String params) {
        this.bridge = bridge;
        this.params = params;
    }

    public void run() {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        String text = null;
        // Null params, invalid JSON or a missing "text" key all leave text null, so only the URL
        // is shared.
        try {
            if (this.params != null) {
                text = new JSONObject(this.params).getString("text");
            }
        } catch (Exception exception) {
            text = null;
        }
        // Text "Hi" produces "Hi", a newline, then the current URL.
        if (text != null) {
            intent.putExtra("android.intent.extra.TEXT", text + "\n" + this.bridge.owner.currentUrl);
        } else {
            intent.putExtra("android.intent.extra.TEXT", this.bridge.owner.currentUrl);
        }
        this.bridge.owner.getContext().startActivity(Intent.createChooser(intent, AppContext.getContext().getString(R.string.share_title)));
    }
}
