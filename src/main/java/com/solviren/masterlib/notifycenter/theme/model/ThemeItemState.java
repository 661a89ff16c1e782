package com.solviren.masterlib.notifycenter.theme.model;

/**
 * Theme item that also carries a display order and a priority value.
 */
public class ThemeItemState extends ThemeItem {
    private int order;
    private int priority;
    
    public void setOrder(int order) {
        this.order = order;
    }

    public int getOrder() {
        return order;
    }
    
    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }
}
