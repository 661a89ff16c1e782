/*
 * Switches NotifyBoxView tabs on click. The clicked view's Integer tag is the tab index, and a
 * different index is applied through the handler 50 ms later.
 */
package com.solviren.masterlib.notifycenter.ui;

import android.view.View;

class TabClickListener implements View.OnClickListener {

    final NotifyBoxView boxView;
    
    TabClickListener(NotifyBoxView boxView) {
        this.boxView = boxView;
    }

    @Override
    public void onClick(View v) {
        int index = ((Integer) v.getTag()).intValue();
        v.setPressed(true);
        if (index != this.boxView.currentTab) {
            this.boxView.handler.postDelayed(new TabSwitchRunnable(this, index), 50);
        }
    }
}
