/*
 * Click handler for the pure mode button. It reports a stats event, then either starts enabling or
 * asks the page's root helper for root.
 */
package com.solviren.master.main.ui.qqpimsecure;

import android.view.View;

import com.solviren.common.utils.system.RootCommandExecutor;
import com.solviren.masterlib.network.statics.StatsReporter;

class PureModeClickListener implements View.OnClickListener {

    final PureModePage owner;

    PureModeClickListener(PureModePage owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // 上报统计项
        StatsReporter.report(180151);

        // With root, the button switches to its enabling look before the thread starts. Without
        // root, nothing changes on the page here.
        if (RootCommandExecutor.getInstance().hasRoot()) {
            owner.setPureModeState(true);
            owner.startEnableTask();
        } else {
            owner.getRootHelper().requestRoot(true, true);
        }
    }
}
