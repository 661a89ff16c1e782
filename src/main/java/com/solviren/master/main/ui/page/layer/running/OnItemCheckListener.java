package com.solviren.master.main.ui.page.layer.running;

import com.solviren.master.main.mode.AppEntity;

/**
 * Callback that receives an app entry right after its check state has changed.
 */
public interface OnItemCheckListener
{
    void onItemChecked(AppEntity item);
}
