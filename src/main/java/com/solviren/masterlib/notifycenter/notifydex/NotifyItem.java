package com.solviren.masterlib.notifycenter.notifydex;

import android.graphics.drawable.Drawable;

import com.solviren.masterlib.notifycenter.notifydex.cloud.CloudItem;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.AbsQuickHandler;

/**
 * One quick-panel tile: its cloud record, the handler that toggles it, and the label and icon the
 * handler last showed.
 */
public class NotifyItem {
    private CloudItem cloudItem;
    private AbsQuickHandler handler;
    private String name;
    private Drawable icon;
    private int state;

    public CloudItem getCloudItem() {
        return cloudItem;
    }

    public void setCloudItem(CloudItem cloudItem) {
        this.cloudItem = cloudItem;
    }

    public AbsQuickHandler getHandler() {
        return handler;
    }

    public void setHandler(AbsQuickHandler handler) {
        this.handler = handler;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
