package com.solviren.masterlib.notifyclean.beans;

import android.app.Notification;

import java.util.Comparator;

import android.widget.RemoteViews;

import com.solviren.kingmaster.service.notifyclean.NotificationRecord;

/**
 * A collected notification as the lists show it: the posted record, with its title and text, or
 * a list row of its own (header, trash) that carries only a view type. NotificationBeanBuilder
 * makes them.
 */
public class NotificationBean {
    /** Orders posted records newest first. */
    public static final Comparator COMPARATOR = new Comparator() {
        @Override
        public int compare(Object o1, Object o2) {
            return Long.compare(when((NotificationRecord) o2), when((NotificationRecord) o1));
        }

        private long when(NotificationRecord record) {
            return record == null || record.notification == null ? 0 : record.notification.when;
        }
    };

    private NotificationRecord record;
    private String title;
    private String content;
    private long time;
    /** The group key the builder was given; without one the record's key stands. */
    String key;
    int id;
    int groupId;
    int viewType;
    boolean ongoing;
    boolean header;
    boolean customView;
    boolean checked;
    boolean titleOrTextEmpty;
    private RemoteViews remoteViews;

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
        if (key != null) {
            return key;
        }
        return record == null ? null : record.key;
    }

    /** The list row type: 0 header, 1 remote views, 2 title and text, 3 trash. */
    public int getType() {
        return viewType;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public boolean isOngoing() {
        return ongoing;
    }

    /** Ongoing rows stand in the top section of the shade's list. */
    public boolean isTop() {
        return ongoing;
    }

    public boolean isCustomView() {
        return customView;
    }

    /** False for a record that the user may not clear (ongoing or no-clear). */
    public boolean isClearable() {
        Notification notification = record == null ? null : record.notification;
        return notification == null
                || (notification.flags & (Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR)) == 0;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public RemoteViews getRemoteViews() {
        return remoteViews;
    }

    public void setRemoteViews(RemoteViews remoteViews) {
        this.remoteViews = remoteViews;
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
