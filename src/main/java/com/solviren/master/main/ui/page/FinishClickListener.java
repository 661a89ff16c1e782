/*
 * Back-button handler for the log page's title bar: a click finishes the activity that hosts the
 * page.
 */
package com.solviren.master.main.ui.page;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
  final KMLogcatPage page;

  FinishClickListener(KMLogcatPage kMLogcatPage) {
    this.page = kMLogcatPage;
  }

  @Override
  public void onClick(View v) {
    this.page.getActivity().finish();
  }
}
