// Stand-in for the cloud SDK's notification push receiver (no registry serves it); pushes reach
// it only from what a test hands in.
package com.lanlalin.module.network.shark.conch.notifyinfo;

/**
 * Fetches the task a push names off the calling thread.
 */
public class NotifyPushReceiver {
    public Thread onPushReceived(long pushId) {
        Thread thread = new Thread(new PushRefreshTask(this, pushId), "conch-push");
        thread.start();
        return thread;
    }
}
