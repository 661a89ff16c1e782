/*
 * Supplies the parts built outside the notification center: quick actions keyed by a data type and
 * an operation type, notification views, and intents by type.
 */
package com.solviren.masterlib.notifycenter.notifydex.interfaces;

import android.content.Context;

/**
 * 生产Action和View的类向外部生产事务的接口
 */
public interface HandlerFactory {
    QuickHandleAction createAction(Context context, int type, String opType, HandlerRegistry registry);

    NotificationViewFactory createViewFactory();

    IntentProvider createIntentProvider();
}
