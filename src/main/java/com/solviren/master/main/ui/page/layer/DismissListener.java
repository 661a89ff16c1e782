/*
 * When the dialog is dismissed, sets the layer's isBusy flag before running its bottom action, so
 * that call already sees the flag set.
 */
package com.solviren.master.main.ui.page.layer;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnDismissListener {
    final KmMemoryViewLayer layer;

    DismissListener(KmMemoryViewLayer layer){
        this.layer = layer;
    }
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        layer.isBusy = true;
        layer.handleBottomAction();
    }
}
