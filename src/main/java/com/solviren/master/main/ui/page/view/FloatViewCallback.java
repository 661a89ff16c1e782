/*
 * The two events that ProcessKillFloatController's click listeners report: a dismissal and a click
 * on the result view.
 */
package com.solviren.master.main.ui.page.view;

public interface FloatViewCallback {
    void onFloatDismissed();

    void onResultClicked(boolean isOptim);
}
