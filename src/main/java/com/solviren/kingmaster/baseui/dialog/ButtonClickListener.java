package com.solviren.kingmaster.baseui.dialog;

import android.view.View;

/**
 * Click on a dialog button. The dialog dismisses itself after the call whatever it returns; true
 * tells that the click was handled.
 */
public interface ButtonClickListener {
    boolean OnButtonClick(View view);
}
