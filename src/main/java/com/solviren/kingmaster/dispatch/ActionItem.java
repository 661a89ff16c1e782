/*
 * Base for dispatchable entries that carry ordering and display fields, launch a target Activity
 * class supplied by subclasses, and receive show, hide and launch callbacks. Items sort by the
 * package-private order field and compare equal only by identity. They duplicate themselves
 * reflectively, which needs a public no-argument constructor on the concrete class.
 */
package com.solviren.kingmaster.dispatch;

import android.content.Context;
import android.content.Intent;

public abstract class ActionItem implements Comparable<Object> {

    public long timestamp;

    public String label;

    public String tag;

    public int priority;

    int order;

    protected ItemCallback listener;
    protected int flags;

    @Override
    public int compareTo(Object object) {
        return compareOrder((ActionItem) object);
    }

    public int compareOrder(ActionItem item) {
        if (item == null) {
            return 1;
        }
        // Sorts ascending by order: order 2 against order 5 gives -3, so this item sorts first; a
        // null argument sorts before this.
        return this.order - item.order;
    }

    protected void startTarget(Context context, Intent data) {
        Class<?> cls;
        // Nothing starts without a context or when the subclass supplies no target class.
        if (context == null || ((cls = getTargetClass()) == null)) {
            return;
        }

        if (data == null) {
            data = new Intent();
        }
        data.setClass(context, cls);
        context.startActivity(data);
    }

    public void setListener(ItemCallback listener) {
        this.listener = listener;
    }

    public abstract void onShow();

    public abstract void onHide();

    public abstract void onLaunched();

    public void onPrepare() {
        // do nothing
    }

    @Override
    public boolean equals(Object object) {
        // Identity only: two items with identical fields are still unequal.
        if ((null != object) && !(object instanceof ActionItem)) {
            return false;
        }
        return this == object;
    }

    public ActionItem copy() {
        ActionItem item = null;
        Class<?> cls = this.getClass();
        try {
            // Reflective construction; a failure yields null rather than an exception.
            item = (ActionItem) cls.newInstance();
            item.timestamp = this.timestamp;
            item.label = this.label;
            item.tag = this.tag;
            item.priority = this.priority;
            item.order = this.order;
            item.listener = this.listener;
            item.flags = this.flags;
        } catch (InstantiationException e) {
            item = null;
        } catch (IllegalAccessException e) {
            item = null;
        }
        return item;
    }

    @Override
    public Object clone() {
        return copy();
    }

    public abstract Class<?> getTargetClass();
}
