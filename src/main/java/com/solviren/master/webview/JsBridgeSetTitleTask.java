/*
 * Runnable that sets the title from the page's "title" argument, answers the callback with the
 * integer setTitle returns, then broadcasts a "titleChange" event.
 */
package com.solviren.master.webview;

class JsBridgeSetTitleTask implements Runnable
{
    final JsBridge bridge;
    final String sessionId;
    final int callbackId;
    final String funcName;
    final String params;

    JsBridgeSetTitleTask(JsBridge bridge, String sessionId, int callbackId, String funcName, String params)
    {
        this.bridge = bridge;
        this.sessionId = sessionId;
        this.callbackId = callbackId;
        this.funcName = funcName;
        this.params = params;
    }

    public void run()
    {
        String title = this.bridge.parseArgument(this.sessionId, this.callbackId, this.funcName, this.params, "title", true);
        // Only null is rejected, so an empty title that parseArgument returns is still applied.
        if (title != null)
        {
            this.bridge.sendCallback(this.sessionId, this.callbackId, Integer.valueOf(this.bridge.setTitle(title)));
            this.bridge.broadcastEvent("titleChange");
        }
    }
}
