package com.solviren.masterlib.notifycenter.notifydex.handlers;

import android.content.Context;

import com.solviren.masterlib.notifycenter.notifydex.SettingItem;
import com.solviren.masterlib.notifycenter.notifydex.cloud.CloudItem;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.AbsQuickHandler;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.QuickHandlerCallback;

/**
 * Tile with no switch of its own. Clicks only dispatch the guides, onToggle sets no label or icon,
 * and getType is always null.
 */
public class NullQuickHandler extends AbsQuickHandler {


    public NullQuickHandler(
            Context context,
            QuickHandlerCallback callback,
            SettingItem settingItem) {
        super(context, callback, settingItem);
    }

    @Override
    public void onClick(CloudItem handleInfo) {
        dispatchShow(handleInfo);
    }

    @Override
    public void onLongClick(CloudItem handleInfo) {
        dispatchLongClickShow(handleInfo);
    }

    @Override
    public void onToggle(boolean showAnim) {

    }

    @Override
    public String getType() {
        return null;
    }
}
