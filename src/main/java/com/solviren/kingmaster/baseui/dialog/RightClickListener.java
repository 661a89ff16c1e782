/*
 * Click handler for the dialog's right button: it calls the owner's rightListener, if one is set,
 * and then dismisses the owner.
 */
package com.solviren.kingmaster.baseui.dialog;

import android.view.View;

class RightClickListener implements android.view.View.OnClickListener {

    final CommonDialog owner;

    RightClickListener(CommonDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onClick(View view) {
        if (owner.rightListener != null)
            owner.rightListener.OnButtonClick(view);
        owner.dismiss();
    }
}
