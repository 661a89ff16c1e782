/*
 * Callback that receives the index of the tab just selected.
 */
package com.solviren.master.main.ui.page.layer.mode.detail;

public interface OnTabSelectListener
{
    void onTabSelected(int position);
}
