package com.solviren.masterlib.notifycenter.ui;

/**
 * Moves the panel's header after the list, 30 ms later.
 */
class LongDelayOffsetRunnable implements Runnable {
    final NotifyCenterPanelLayout panel;
    final int offset;

    LongDelayOffsetRunnable(NotifyCenterPanelLayout panel, int offset) {
        this.panel = panel;
        this.offset = offset;
    }

    @Override
    public void run() {
        panel.header.setTranslationY(offset);
    }
}
