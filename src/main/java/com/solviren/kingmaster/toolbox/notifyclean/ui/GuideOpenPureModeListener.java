/*
 * Handles the guide's open-pure-mode button. It launches the main activity by class name with the
 * open-pure-mode action and type extra 2, then finishes the hosting activity so the guide does not
 * stay behind it.
 */
package com.solviren.kingmaster.toolbox.notifyclean.ui;

import android.content.Intent;
import android.view.View;

class GuideOpenPureModeListener implements View.OnClickListener {
    final NotifyGuideView guideView;

    GuideOpenPureModeListener(NotifyGuideView notifyGuideView) {
        this.guideView = notifyGuideView;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClassName(this.guideView.getContext(), "com.solviren.master.main.ui.KmMainActivity");
        intent.setAction("com.solviren.master.ACTION_NOTIFY_OPEN_PURE_MODE");
        intent.putExtra("tag_open_pure_mode_type", 2);
        this.guideView.getContext().startActivity(intent);
        this.guideView.getActivity().finish();
    }
}
