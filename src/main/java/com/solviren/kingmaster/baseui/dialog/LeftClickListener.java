/*
 * Click handler for the dialog's left button: it runs the owner's current leftListener, if one is
 * set, then always dismisses the owner.
 */
package com.solviren.kingmaster.baseui.dialog;

import android.view.View;

class LeftClickListener implements View.OnClickListener {
    final CommonDialog owner;

    LeftClickListener(CommonDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onClick(View view) {
        if (owner.leftListener != null)
            owner.leftListener.OnButtonClick(view);

        // Runs with or without a listener; an exception thrown by the callback would skip it.
        owner.dismiss();
    }
}
