/*
 * Background half of a mobile data tap below SDK 21. It reads the current state, which also fills
 * the handler's connectivityManager, and writes the opposite state. It then schedules
 * MobileDataRefreshTask 100 ms later to check and report.
 */
package com.solviren.masterlib.notifycenter.notifydex.handlers;

import com.solviren.common.thread.BackgroundRunner;
import com.solviren.masterlib.notifycenter.notifydex.cloud.CloudItem;

class MobileDataToggleTask implements Runnable {

    final MobileDataQuickHandler handler;

    final CloudItem request;

    MobileDataToggleTask(MobileDataQuickHandler quickHandler, CloudItem cloudItem) {
        this.handler = quickHandler;
        this.request = cloudItem;
    }

    @Override
    public void run() {
        boolean isOpen = this.handler.isMobileDataEnabled();
        this.handler.setMobileDataEnabled(isOpen);
        BackgroundRunner.postDelayed(new MobileDataRefreshTask(this, isOpen), 100);
    }

}
