/*
 * ActionItem holding one synchronized data object; copy and clone return the same instance, so the
 * data stays shared rather than duplicated.
 */
package com.solviren.kingmaster.dispatch;

/**
 * 携带附加数据的ActionItem，copy()返回自身。
 *
 */
public abstract class DataItem extends SimpleItem {

    // 数据
    private Object data;

    synchronized public Object getData() {
        return data;
    }

    synchronized public void setData(Object data) {
        this.data = data;
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public ActionItem copy() {
        return this;
    }
}
