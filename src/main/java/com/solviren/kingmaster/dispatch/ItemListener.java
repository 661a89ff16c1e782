package com.solviren.kingmaster.dispatch;

/**
 * Item事件监听接口
 *
 */
public interface ItemListener {

    /**
     * 重置事件
     */
    public void onReset();

    /**
     * 事件触发时的回调函数。
     */
    public void onEvent(Object item, int level, int id);
}
