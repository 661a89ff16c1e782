/*
 * Click listener that only dismisses the MemoryGuideDialog passed to its constructor.
 */
package com.solviren.master.main.ui.page.layer.running;

import android.view.View;

class GuideCloseClickListener implements View.OnClickListener {
    final MemoryGuideDialog dialog;

    GuideCloseClickListener(MemoryGuideDialog host){
        dialog = host;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
