package com.solviren.masterlib.notifycenter.ui;

/**
 * Moves the panel's shortcutLayout after the list, 20 ms later.
 */
class ShortDelayOffsetRunnable implements Runnable {
    final NotifyCenterPanelLayout panel;
    final int offset;

    ShortDelayOffsetRunnable(NotifyCenterPanelLayout panel, int offset) {
        this.panel = panel;
        this.offset = offset;
    }

    @Override
    public void run() {
        panel.shortcutLayout.setTranslationY(offset);
    }
}
