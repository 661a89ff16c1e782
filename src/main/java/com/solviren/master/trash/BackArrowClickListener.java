/*
 * Forwards a click to the content view's callback as a back click; initView attaches it to the
 * title name.
 */
package com.solviren.master.trash;

import android.view.View;

class BackArrowClickListener implements View.OnClickListener {
    final TrashContentView contentView;

    BackArrowClickListener(TrashContentView contentView) {
        this.contentView = contentView;
    }

    @Override
    public void onClick(View v) {
        contentView.callback.onBackClick(v);
    }
}
