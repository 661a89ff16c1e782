/*
 * One click listener shared by the memory layer's title bar, select-all tip, bottom button and
 * mark views; it routes each tap by view id to the matching layer action.
 */
package com.solviren.master.main.ui.page.layer;

import android.content.Intent;
import android.view.View;

import com.solviren.kingmaster.network.report.scheduler.FastReportManager;
import com.solviren.master.main.ui.KMLogcatActivity;
import com.kingstudio.purify.R;

class TitleBarClickListener implements View.OnClickListener {
    final KmMemoryViewLayer layer;

    TitleBarClickListener(KmMemoryViewLayer layer){
        this.layer = layer;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.memory_layer_title_bar_setting:
                layer.settingsPopup.show();
                break;
            // The back arrow and the title text both return to the main page.
            case R.id.memory_layer_title_bar_back_array:
            case R.id.memory_layer_title_bar_name:
                layer.returnToMain();
                break;
            case R.id.apps_recycler_view_tips_select:
                layer.toggleSelectAll();
                break;
            case R.id.finish_page_btn:
                layer.handleBottomAction();
                break;
            case R.id.memory_layer_title_bar_super_mark:
                // Tapping the super mark stops its blinking hint before loading the running
                // tracker and reporting action 382170.
                layer.superMarkView.clearAnimation();
                layer.runningTracker.load(layer.getContext());
                FastReportManager.reportActionData(382170);
                break;
            case R.id.memory_layer_title_bar_log_mark:
                // Opens the logcat screen with an empty string argument, started from the layer's
                // context.
                Intent intent = KMLogcatActivity.newIntent(layer.getContext(), "");
                layer.getContext().startActivity(intent);
                break;
        }
    }
}
