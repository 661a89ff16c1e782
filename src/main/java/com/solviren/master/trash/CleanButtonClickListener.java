/*
 * Forwards a click on the clean button to the content view's callback as a clean click.
 */
package com.solviren.master.trash;

import android.view.View;

class CleanButtonClickListener implements View.OnClickListener {
    final TrashContentView contentView;

    CleanButtonClickListener(TrashContentView contentView) {
        this.contentView = contentView;
    }

    @Override
    public void onClick(View v) {
        contentView.callback.onCleanClick(v);
    }
}
