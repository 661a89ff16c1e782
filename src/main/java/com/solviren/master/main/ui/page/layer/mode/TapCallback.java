/*
 * Extends click handling with two extra notifications, one for hiding having finished and one for
 * a reset.
 */
package com.solviren.master.main.ui.page.layer.mode;

import android.view.View;

public interface TapCallback extends View.OnClickListener {
    void onHideFinished();

    void onReset();
}
