/*
 * Quick handler without a tile of its own: clicks and long presses go straight to the guide
 * dispatch with their results discarded and nothing reported, and redraws do nothing.
 */
package com.solviren.masterlib.notifycenter.notifydex.handlers;

import android.content.Context;

import com.solviren.masterlib.notifycenter.notifydex.NotifyItem;
import com.solviren.masterlib.notifycenter.notifydex.cloud.CloudItem;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.AbsQuickHandler;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.HandlerRegistry;

public class NullQuickHandler extends AbsQuickHandler {


    public NullQuickHandler(
            Context context,
            HandlerRegistry callback,
            NotifyItem settingItem) {
        super(context, callback, settingItem);
    }

    @Override
    public void onShow(CloudItem handleInfo) {
        dispatchShow(handleInfo);
    }

    @Override
    public void onHide(CloudItem handleInfo) {
        dispatchHide(handleInfo);
    }

    @Override
    public void onToggle(boolean showAnim) {

    }

    /**
     * No type id, unlike the other handlers here, which read it from the cloud item.
     */
    @Override
    public String getType() {
        return null;
    }
}
