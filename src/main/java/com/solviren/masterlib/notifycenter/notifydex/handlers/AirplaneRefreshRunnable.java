/*
 * Posted 300 ms after an airplane broadcast; redraws the handler's tile with animation on the UI
 * thread.
 */
package com.solviren.masterlib.notifycenter.notifydex.handlers;

/**
 * 延时刷新飞行模式开关界面
 */
class AirplaneRefreshRunnable implements Runnable {
    final AirplaneModeHandler owner;

    AirplaneRefreshRunnable(AirplaneModeHandler handler) {
        this.owner = handler;
    }

    @Override
    public void run() {
        owner.onToggle(true);
    }
}
