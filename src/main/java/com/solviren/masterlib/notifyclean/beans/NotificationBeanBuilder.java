package com.solviren.masterlib.notifyclean.beans;

import android.widget.RemoteViews;

import com.solviren.kingmaster.service.notifyclean.NotificationRecord;

/**
 * Builds a NotificationBean step by step. The key given here groups beans (see
 * NotificationBean.getKey); setText and setContent both set the second line.
 */
public class NotificationBeanBuilder {
    private final NotificationBean bean = new NotificationBean(null);

    public NotificationBeanBuilder() {
    }

    public NotificationBeanBuilder(String key) {
        bean.key = key;
    }

    public NotificationBeanBuilder setTitle(String title) {
        bean.setTitle(title);
        return this;
    }

    public NotificationBeanBuilder setText(String text) {
        bean.setContent(text);
        return this;
    }

    public NotificationBeanBuilder setContent(String content) {
        bean.setContent(content);
        return this;
    }

    public NotificationBeanBuilder setTime(long time) {
        bean.setTime(time);
        return this;
    }

    public NotificationBeanBuilder setRecord(NotificationRecord record) {
        bean.setRecord(record);
        return this;
    }

    public NotificationBeanBuilder setId(int id) {
        bean.id = id;
        return this;
    }

    public NotificationBeanBuilder setGroupId(int groupId) {
        bean.groupId = groupId;
        return this;
    }

    /** The notification's own view, shown when no title or text could be read from it. */
    public NotificationBeanBuilder setContentView(RemoteViews view) {
        bean.setRemoteViews(view);
        return this;
    }

    public NotificationBeanBuilder setRemoteViews(RemoteViews view) {
        bean.setRemoteViews(view);
        return this;
    }

    public NotificationBeanBuilder setTitleOrTextEmpty(boolean empty) {
        bean.titleOrTextEmpty = empty;
        return this;
    }

    public NotificationBeanBuilder setOngoing(boolean ongoing) {
        bean.ongoing = ongoing;
        return this;
    }

    public NotificationBeanBuilder setChecked(boolean checked) {
        bean.checked = checked;
        return this;
    }

    public NotificationBeanBuilder setHeader(boolean header) {
        bean.header = header;
        return this;
    }

    public NotificationBeanBuilder setCustomView(boolean customView) {
        bean.customView = customView;
        return this;
    }

    public NotificationBeanBuilder setViewType(int viewType) {
        bean.viewType = viewType;
        return this;
    }

    public NotificationBean build() {
        return bean;
    }
}
