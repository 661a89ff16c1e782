package com.solviren.kingmaster.baseui.dialog;

import android.view.KeyEvent;

/** Back key on a dialog: returning true lets the dialog dismiss. */
public interface DialogKeyListener {
    boolean onKey(int keyCode, KeyEvent event);
}
