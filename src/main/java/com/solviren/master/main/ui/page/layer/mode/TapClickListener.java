/*
 * Forwards every click to the tap view's onTapClicked, passing the clicked view along unchanged.
 */
package com.solviren.master.main.ui.page.layer.mode;

import android.view.View;

class TapClickListener implements View.OnClickListener {
    final KmModeTapView tapView;

    TapClickListener(KmModeTapView view) {
        this.tapView = view;
    }

    public void onClick(View view) {
        tapView.onTapClicked(view);
    }
}
