/*
 * Main-thread handler through which ItemDispatcher delivers item lifecycle callbacks and listener
 * notifications. Event and reset messages call back into the dispatcher, and launch invokes
 * onLaunched. The array show and hide codes walk an ActionItem array in msg.obj, while the
 * single-item codes call one hook after a null check. For item messages, msg.obj holds the item
 * and arg1 and arg2 carry level and id.
 */
package com.solviren.kingmaster.dispatch;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class DispatchHandler extends Handler {

    static final int MSG_RESET = 1;
    static final int MSG_LAUNCH = 3;
    static final int MSG_SHOW = 4;
    static final int MSG_HIDE = 7;
    static final int MSG_HIDE_ITEM = 8;
    static final int MSG_DISPATCH_EVENT = 9;
    static final int MSG_ITEM_PREPARE = 10;
    static final int MSG_ITEM_SHOW = 11;
    static final int MSG_ITEM_HIDE = 12;

    final ItemDispatcher dispatcher;

    /**
     * The looper decides which thread runs the callbacks; ItemDispatcher passes the main looper.
     */
    DispatchHandler(ItemDispatcher dispatcher, Looper looper) {
        super(looper);
        this.dispatcher = dispatcher;
    }

    @Override
    public void handleMessage(Message msg) {
        // Unknown codes are ignored.
        switch (msg.what) {
            case MSG_DISPATCH_EVENT: {
                ActionItem item = (ActionItem) msg.obj;
                int level = msg.arg1;
                int id = msg.arg2;
                this.dispatcher.notifyEvent(item, level, id);
                break;
            }

            case MSG_RESET: {
                this.dispatcher.notifyReset();
                break;
            }
            case MSG_LAUNCH: {
                // There is no null check here, so the message must carry an item.
                ActionItem item = (ActionItem) msg.obj;
                item.onLaunched();
                break;
            }
            case MSG_SHOW: {
                ActionItem[] arr = (ActionItem[]) msg.obj;
                // A null array is skipped, but each element must be non-null.
                if (arr != null) {
                    for (ActionItem item : arr) {
                        item.onShow();
                    }
                }
                break;
            }
            case MSG_HIDE: {
                ActionItem[] arr = (ActionItem[]) msg.obj;
                if (arr != null) {
                    for (ActionItem item : arr) {
                        item.onHide();
                    }
                }
                break;
            }
            case MSG_HIDE_ITEM: {
                ActionItem item = (ActionItem) msg.obj;
                int level = msg.arg1;
                int id = msg.arg2;
                if (item != null) {
                    item.onHide();
                }
                break;
            }

            case MSG_ITEM_PREPARE: {
                ActionItem item = (ActionItem) msg.obj;
                int level = msg.arg1;
                int id = msg.arg2;
                if (item != null) {
                    // The item is prepared before listeners hear the event, and listeners are
                    // notified even when the item is null.
                    item.onPrepare();
                }
                this.dispatcher.notifyEvent(item, level, id);
                break;
            }
            case MSG_ITEM_SHOW: {
                ActionItem item = (ActionItem) msg.obj;
                int level = msg.arg1;
                int id = msg.arg2;
                if (item != null) {
                    item.onShow();
                }
                break;
            }
            case MSG_ITEM_HIDE: {
                ActionItem item = (ActionItem) msg.obj;
                int level = msg.arg1;
                int id = msg.arg2;
                if (item != null) {
                    item.onHide();
                }
                break;
            }
        }
    }

}
