package com.solviren.kingmaster.baseui.dialog;

/** Buttons of the confirm dialog that DialogHelper.showConfirmDialog builds. */
public interface DialogCallback {
    boolean onConfirm();

    boolean onCancel();

    /** Asked on the back key: true lets the dialog close. */
    boolean shouldDismiss();
}
