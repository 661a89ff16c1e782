/*
 * Click listener for the guide dialog's confirm button: it calls load on the dialog's helper with
 * the dialog's context, then reports a fixed action id.
 */
package com.solviren.master.main.ui.page.layer.running;

import android.view.View;

import com.solviren.kingmaster.network.report.scheduler.FastReportManager;

class GuideConfirmClickListener implements View.OnClickListener {
    final MemoryGuideDialog dialog;

    GuideConfirmClickListener(MemoryGuideDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.helper.load(dialog.getContext());
        FastReportManager.reportActionData(382168);
    }
}
