/*
 * Central ItemLauncher that loads items from a registry, keeps them sorted by order, binds its
 * callback to each one and launches their targets. Listener notifications and launch callbacks go
 * through a handler on the main looper, so they run on the main thread whatever thread calls
 * launch.
 */
package com.solviren.kingmaster.dispatch;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ItemDispatcher implements ItemLauncher {

    /** Item数据存储 **/
    private final List<ActionItem> items = new ArrayList<ActionItem>();

    /** 消息队列监听器 **/
    private ConcurrentLinkedQueue<ItemListener> listeners;

    private ItemRegistry provider = null;

    private byte[] lock = new byte[0];

    private long lastLaunchTime = 0L;

    private Handler handler;

    private ItemCallback callback;

    /**
     * A null registry is replaced by an empty one, so provider is never null afterwards.
     */
    public ItemDispatcher(ItemRegistry provider) {
        this.provider = provider;
        if (this.provider == null) {
            this.provider = new EmptyItemRegistry(this);
        }
        handler = new DispatchHandler(this, Looper.getMainLooper());
        callback = new DispatcherCallback(this);
        // Loading in the constructor means items are sorted and bound before the instance is
        // returned.
        reload();

    }

    final void notifyReset() {

        // When no listeners are registered, nothing is notified.
        if (listeners != null) {
            for (ItemListener itemListener : listeners) {
                itemListener.onReset();
            }
        }
    }

    void notifyEvent(final Object item, final int level, final int id) {

        if (listeners != null) {
            for (ItemListener itemListener : listeners) {
                itemListener.onEvent(item, level, id);
            }
        }
    }

    public void reload() {
        List<ActionItem> lst = provider.getAllItems();
        // A null or empty result keeps the previous items instead of clearing them, and binding
        // still runs.
        if (lst != null && lst.size() > 0) {
            synchronized (items) {
                items.clear();
                items.addAll(lst);
                Collections.sort(items);
            }
        }
        bindItems();
    }

    @Override
    public void launch(Context context, ActionItem item, Intent intent) {
        if (item == null) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        // Launches less than one second apart are dropped, and abs also covers a clock moved
        // backwards. Example: after a launch at 5000 ms, one at 5900 ms (difference 900) is
        // dropped, while one at 6000 ms passes.
        if (Math.abs(currentTime - lastLaunchTime) < 1000) {
            return;
        }
        lastLaunchTime = currentTime;
        item.startTarget(context, intent);
        // 通知
        Message message = new Message();
        // onLaunched is posted rather than called, so it runs after startTarget returns, on the
        // main thread.
        message.what = DispatchHandler.MSG_LAUNCH;
        message.obj = item;
        handler.sendMessage(message);
    }

    @Override
    public ActionItem getItem(Class<?> token) {
        return provider.getItem(token);
    }

    private void bindItems() {
        synchronized (items) {
            for (ActionItem item : items) {
                if (item != null) {
                    item.setListener(callback);
                }
            }
        }
    }

}
