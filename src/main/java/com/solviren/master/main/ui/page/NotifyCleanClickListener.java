/*
 * Click handler for a log row's notify-clean view. If notification cleaning is already on, it
 * opens the main notify-clean screen through startActivityForResult with request code 0; otherwise
 * it opens the screen that turns the feature on.
 */
package com.solviren.master.main.ui.page;

import android.content.Intent;
import android.view.View;

import com.solviren.kingmaster.toolbox.notifyclean.ui.NotifyCleanMainActivity;
import com.solviren.kingmaster.toolbox.notifyclean.ui.NotifyCleanOpenActivity;
import com.solviren.masterlib.notifyclean.manager.NotifyCleanManager;

class NotifyCleanClickListener implements View.OnClickListener {
  final KMLogcatPage page;

  NotifyCleanClickListener(KMLogcatPage kMLogcatPage) {
    this.page = kMLogcatPage;
  }

  @Override
  public void onClick(View v) {
    if (NotifyCleanManager.getInstance().isOpened()) {
      Intent intent = new Intent();
      intent.setClass(this.page.getContext(), NotifyCleanMainActivity.class);
      this.page.getActivity().startActivityForResult(intent, 0);
    } else {
      Intent intent = new Intent(this.page.getContext(), NotifyCleanOpenActivity.class);
      this.page.getActivity().startActivity(intent);
    }
  }
}
