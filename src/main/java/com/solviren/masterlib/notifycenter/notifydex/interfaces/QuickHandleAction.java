/*
 * Action built by HandlerFactory; AbsQuickHandler.dispatchShow and dispatchHide return the results
 * of its onShow and onHide.
 */
package com.solviren.masterlib.notifycenter.notifydex.interfaces;

import com.solviren.masterlib.notifycenter.notifydex.cloud.CloudItem;

public abstract class QuickHandleAction {

	public abstract boolean onShow(CloudItem data);

	public abstract boolean onHide(CloudItem data);
}
