package com.solviren.masterlib.notifyclean.beans;

import com.solviren.kingmaster.service.notifyclean.NotificationRecord;

/**
 * A collected notification as the lists show it: the posted record, with its title and text.
 */
public class NotificationBean {
    private NotificationRecord record;
    private String title;
    private String content;
    private long time;

    public NotificationBean(NotificationRecord record) {
        this.record = record;
    }

    public NotificationRecord getRecord() {
        return record;
    }

    public void setRecord(NotificationRecord record) {
        this.record = record;
    }

    public String getPackageName() {
        return record == null ? null : record.packageName;
    }

    public String getKey() {
        return record == null ? null : record.key;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
