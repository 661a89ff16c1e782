/*
 * Shows or hides the owner's title bar when run, using the flag captured at creation.
 */
package com.solviren.master.webview;

class ToolbarVisibilityTask implements Runnable
{
    final JsBridge bridge;
    final boolean showable;

    ToolbarVisibilityTask(JsBridge bridge, boolean showable)
    {
        this.bridge = bridge;
        this.showable = showable;
    }

    public void run()
    {
        this.bridge.owner.getTitleBar().setVisible(this.showable);
    }
}
