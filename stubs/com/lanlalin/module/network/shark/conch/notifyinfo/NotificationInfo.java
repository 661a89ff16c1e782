// Stand-in for the cloud SDK's pushed-notification info (no registry serves it).
package com.lanlalin.module.network.shark.conch.notifyinfo;

/**
 * A pushed notification, either with its text and link or by task id alone.
 */
public class NotificationInfo {
    private final String title;
    private final String content;
    private final String url;
    private final String taskId;

    public NotificationInfo(String title, String content, String url) {
        this.title = title;
        this.content = content;
        this.url = url;
        this.taskId = null;
    }

    public NotificationInfo(String taskId) {
        this.title = null;
        this.content = null;
        this.url = null;
        this.taskId = taskId;
    }

    public String[] getNotifyParams() {
        return new String[]{title, content, url};
    }

    public String[] getTaskParams() {
        return new String[]{taskId};
    }
}
