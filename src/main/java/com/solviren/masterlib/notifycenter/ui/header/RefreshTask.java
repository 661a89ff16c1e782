package com.solviren.masterlib.notifycenter.ui.header;

import com.solviren.common.thread.MainHandler;

/**
 * Shows the time again and comes back a minute later, until the header leaves its window.
 */
class RefreshTask implements Runnable {
    final NotifyCenterHeaderLayout header;

    RefreshTask(NotifyCenterHeaderLayout header) {
        this.header = header;
    }

    @Override
    public void run() {
        if (header.isAttachedToWindow()) {
            header.updateTime();
            MainHandler.getHandler().postDelayed(this, 60 * 1000L);
        }
    }
}
