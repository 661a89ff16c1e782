/*
 * Runs a speed-up tile that has no on/off state. A tap asks NotifyManager's HandlerFactory to
 * build an action for the item's data type and forwards onShow to that action. When there is no
 * factory or no action, it refreshes the callback instead. handleClick runs after every tap. The
 * tile always shows the same text and icon and is never reported as available.
 */
package com.solviren.masterlib.notifycenter.notifydex.handlers;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.solviren.masterlib.DrawableIds;
import com.solviren.masterlib.StringRes;
import com.solviren.masterlib.notifycenter.notifydex.NotifyItem;
import com.solviren.masterlib.notifycenter.notifydex.cloud.CloudItem;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.AbsQuickHandler;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.HandlerFactory;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.HandlerRegistry;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.QuickHandleAction;
import com.solviren.masterlib.notifycenter.notifydex.settings.NotifyManager;

public class SpeedUpQuickHandler extends AbsQuickHandler {

    public SpeedUpQuickHandler(Context context, HandlerRegistry handlerRegistry, NotifyItem notifyItem) {
        super(context, handlerRegistry, notifyItem);
    }

    @Override
    public void onShow(CloudItem cloudItem) {
        HandlerFactory handler = NotifyManager.getInstance().getHandler();
        if (handler == null) {
            dismiss();
        } else {
            // When isVersionAtLeast5 is false, nothing is forwarded and no refresh happens; only
            // handleClick below runs.
            if (isVersionAtLeast5()) {
                // The new action gets this tile's type and shares its callback, so a null type
                // from getType is passed on unchanged.
                QuickHandleAction createAction = handler.createAction(getContext(), cloudItem.getDataType(), getType(), getCallback());
                if (createAction != null) {
                    createAction.onShow(cloudItem);
                } else {
                    dismiss();
                }
            }
        }
        handleClick();
    }


    /**
     * Hiding does nothing for this tile: nothing is launched and nothing is reported.
     */
    @Override
    public void onHide(CloudItem cloudItem) {

    }

    /**
     * needDismiss is ignored. Unlike the other tiles, this one never calls dismissListener.
     */
    @Override
    public void onToggle(boolean needDismiss) {
        String contentDescription = getContext().getResources().getString(StringRes.speed_up);
        Drawable drawable = getContext().getResources().getDrawable(DrawableIds.notify_center_kingmaster);
        showText(contentDescription);
        onIconLoaded(drawable);
    }

    @Override
    public String getType() {
        return (getAction() == null || getAction().getCloudItem() == null) ? null : getAction().getCloudItem().getUniId();
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    /**
     * Refreshes through the callback when one is set. With no callback it does nothing.
     */
    private void dismiss() {
        if (getCallback() != null) {
            getCallback().refresh();
        }
    }

}
