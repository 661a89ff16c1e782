/*
 * Runnable that copies the page's "info_value" argument to the clipboard through the bridge and
 * answers the JavaScript callback with the integer that copyToClipboard returns.
 */
package com.solviren.master.webview;

class JsBridgeCopyToClipboardTask implements Runnable
{
    final JsBridge bridge;
    final String sessionId;
    final int callbackId;
    final String funcName;
    final String params;

    JsBridgeCopyToClipboardTask(JsBridge bridge, String sessionId, int callbackId, String funcName, String params)
    {
        this.bridge = bridge;
        this.sessionId = sessionId;
        this.callbackId = callbackId;
        this.funcName = funcName;
        this.params = params;
    }

    public void run()
    {
        String content = this.bridge.parseArgument(this.sessionId, this.callbackId, this.funcName, this.params, "info_value", false);
        // A missing or empty value ends the task here, and this class sends no callback for it.
        if ((content != null) && (!StringUtils.isEmptyOrNull(content)))
        {
            this.bridge.sendCallback(this.sessionId, this.callbackId, Integer.valueOf(this.bridge.copyToClipboard(content)));
        }
    }
}
