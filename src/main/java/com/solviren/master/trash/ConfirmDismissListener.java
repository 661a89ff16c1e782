/*
 * Positive-button handler for the same empty package name prompt; like the negative button, it
 * only closes the dialog, so confirming starts nothing.
 */
package com.solviren.master.trash;

import android.content.DialogInterface;

class ConfirmDismissListener implements DialogInterface.OnClickListener {
    final PackageCleanClickListener dialog;

    ConfirmDismissListener(PackageCleanClickListener dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
