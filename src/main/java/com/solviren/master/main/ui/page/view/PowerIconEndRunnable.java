/*
 * Runnable that calls onComplete on the icon's touchListener, and does nothing when no listener is
 * set.
 */
package com.solviren.master.main.ui.page.view;

class PowerIconEndRunnable implements Runnable {
    final PowerEnterIcon icon;

    PowerIconEndRunnable(PowerEnterIcon powerEnterIcon) {
        this.icon = powerEnterIcon;
    }

    @Override
    public void run() {
        if (this.icon.touchListener != null) {
            this.icon.touchListener.onComplete();
        }
    }
}
