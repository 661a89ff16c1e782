/*
 * Runnable that reads the "pkgName" argument and passes the version name the bridge reports for
 * that package straight to the page's callback as a string.
 */
package com.solviren.master.webview;

class JsBridgeGetVersionNameTask implements Runnable
{
    final JsBridge bridge;
    final String sessionId;
    final int callbackId;
    final String funcName;
    final String params;

    JsBridgeGetVersionNameTask(JsBridge bridge, String sessionId, int callbackId, String funcName, String params)
    {
        this.bridge = bridge;
        this.sessionId = sessionId;
        this.callbackId = callbackId;
        this.funcName = funcName;
        this.params = params;
    }

    public void run()
    {
        String pkgName = this.bridge.parseArgument(this.sessionId, this.callbackId, this.funcName, this.params, "pkgName", false);
        // Nothing is sent back here when the name is null or empty.
        if ((pkgName != null) && (!StringUtils.isEmptyOrNull(pkgName)))
        {
            this.bridge.sendCallback(this.sessionId, this.callbackId, this.bridge.getPkgVersionName(pkgName));
        }
    }
}
