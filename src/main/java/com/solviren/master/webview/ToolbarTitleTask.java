/*
 * Applies a queued title text to the owner's title bar when run.
 */
package com.solviren.master.webview;

class ToolbarTitleTask implements Runnable
{
    final JsBridge bridge;
    final String title;

    ToolbarTitleTask(JsBridge bridge, String title)
    {
        this.bridge = bridge;
        this.title = title;
    }

    public void run()
    {
        this.bridge.owner.getTitleBar().setTitle(this.title);
    }
}
