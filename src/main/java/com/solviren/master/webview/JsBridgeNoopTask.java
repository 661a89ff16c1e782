/*
 * Runnable whose run does nothing; it only keeps the bridge reference.
 */
package com.solviren.master.webview;

class JsBridgeNoopTask implements Runnable
{
    final JsBridge bridge;

    JsBridgeNoopTask(JsBridge bridge)
    {
        this.bridge = bridge;
    }

    public void run()
    {
    }
}
