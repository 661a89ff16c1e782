package com.solviren.kingmaster.dispatch;

/**
 * 数据项回调接口
 *
 */
public interface ItemCallback {
}
