package com.solviren.kingmaster.baseui.dialog;

/** Buttons of the update dialog that DialogHelper.show builds: later, install, and back. */
public interface DialogListener {
    boolean onLater();

    boolean onInstall();

    boolean onClose();
}
