/*
 * Records which JavaScript call is waiting for an image pick, then opens the system image picker.
 */
package com.solviren.master.webview;

class ChooseImageTask implements Runnable
{
    final JsBridge bridge;
    final String sessionId;
    final int callbackId;

    ChooseImageTask(JsBridge bridge, String sessionId, int callbackId)
    {
        this.bridge = bridge;
        this.sessionId = sessionId;
        this.callbackId = callbackId;
    }

    public void run()
    {
        // Stored on the owner so onActivityResult can route the picked image to this session and
        // callback.
        this.bridge.owner.pendingUrl = this.sessionId;
        this.bridge.owner.pendingCode = this.callbackId;
        this.bridge.openImagePicker();
    }
}
