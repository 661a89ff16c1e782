/*
 * Base for a quick-settings tile handler that holds the context, the HandlerRegistry and the
 * NotifyItem whose name and icon it updates. init stores the Updatable listener, registers the
 * receiver that a subclass supplies, and starts a QuickHandleObserver whose changes call
 * onToggle(true); destroy undoes these. Clicks are saved by handleClick and toggles are reported
 * through NotifyStatReporter. dispatchShow and dispatchHide forward a CloudItem to an action from
 * the HandlerFactory, but only when the cloud data version is at least 5.
 */
package com.solviren.masterlib.notifycenter.notifydex.interfaces;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.provider.Settings;
import android.widget.ImageView;

import com.solviren.common.utils.pm.Logger;
import com.solviren.masterlib.notifycenter.NotifyCenterManager;
import com.solviren.masterlib.notifycenter.background.NotifyRecordStore;
import com.solviren.masterlib.notifycenter.notifydex.NotifyItem;
import com.solviren.masterlib.notifycenter.notifydex.cloud.CloudItem;
import com.solviren.masterlib.notifycenter.notifydex.report.NotifyStatReporter;
import com.solviren.masterlib.notifycenter.notifydex.settings.NotifyManager;
import com.solviren.masterlib.notifycenter.notifydex.settings.NotifyPrefs;

import java.util.ArrayList;
import java.util.Map;

public abstract class AbsQuickHandler {
    /**
     * Created once by startObserving and cleared by destroy.
     */
    private QuickHandleObserver observer;
    /**
     * Receiver and filter come from createReceiver and createIntentFilter and are rebuilt on every
     * register call.
     */
    private QuickHandleReceiver receiver;
    private IntentFilter receiverFilter;
    Context context;

    /**
     * Set by init, notified by dismissListener, cleared by destroy.
     */
    private Updatable listener;
    private HandlerRegistry callback;
    private NotifyItem action;

    private ArrayList pendingItems;

    public Context getContext() {
        return context;
    }

    public HandlerRegistry getCallback() {
        return callback;
    }

    public QuickHandleObserver getObserver() {
        return observer;
    }

    public NotifyItem getAction() {
        return action;
    }

    /**
     * onShow and onHide receive a CloudItem to present or withdraw.
     */
    public abstract void onShow(CloudItem item);

    /**
     * Called with false from the constructor and with true by QuickHandleObserver on each content
     * change.
     */
    public abstract void onToggle(boolean show);

    public abstract void onHide(CloudItem item);

    /**
     * The type also serves as the tile id and as the category in toggle reports.
     */
    public abstract String getType();

    public void updateView(ImageView imageView, Map<String, Integer> map) {
        // implement this method for update items
    }

    /**
     * If either factory method returns null, register attaches no receiver.
     */
    protected QuickHandleReceiver createReceiver() {
        return null;
    }

    protected IntentFilter createIntentFilter() {
        return null;
    }

    /**
     * QuickHandleReceiver forwards each broadcast here; the default ignores it.
     */
    protected void onReceive(Context context, Intent intent) {

    }

    /**
     * Unregistering first keeps repeated calls from leaving two receivers registered.
     */
    protected void register() {
        unregister();
        receiver = createReceiver();
        receiverFilter = createIntentFilter();
        if (receiver != null && receiverFilter != null) {
            context.registerReceiver(receiver, receiverFilter);
        }
    }

    protected void unregister() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
        receiver = null;
        receiverFilter = null;
    }

    /**
     * Only the first call creates an observer. Its register method calls back registerObserver,
     * which is empty here, so nothing is observed unless a subclass overrides it.
     */
    protected void startObserving() {
        if (observer == null) {
            observer = new QuickHandleObserver(this, new Handler());
            observer.register();
        }
    }

    protected void registerObserver() {

    }

    /**
     * Skipped once observer.unregister has set the resolver to null.
     */
    protected void stopObserving() {
        if (observer != null && observer.getResolver() != null) {
            observer.getResolver().unregisterContentObserver(observer);
        }
    }

    /**
     * 判断当前环境是否支持
     *
     * @return 可用, 返回True, 否则返回False
     */
    public boolean isAvailable() {
        return true;
    }

    /** The tile's key in the panel: its type. */
    public String getId() {
        return getType();
    }

    protected void showText(final String text) {
        if (action != null) {
            action.setName(text);
        }
    }

    protected void onIconLoaded(final Drawable drawable) {
        if (action != null) {
            Logger.log("km_m_notification_center_AbsQuickHandler", "onLoadAppIconCallBack222 ; " + (drawable != null));
            action.setIcon(drawable);
        }
    }

    protected void dismissListener() {
        if (listener != null) {
            listener.update();
        }
    }

    /**
     * Collapses the panel, then starts the activity in a new task, because the context need not be
     * an Activity. If that throws, the same intent is retried with the system settings action,
     * keeping its component. The result is true only when the first start succeeded, so a launch
     * through the fallback still returns false.
     */
    public boolean launchActivity(String action, ComponentName intentComponent) {
        boolean result = false;
        collapsePanel();
        Intent intent = new Intent(action);
        if (intentComponent != null) {
            intent.setComponent(intentComponent);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            result = true;
        } catch (Throwable e) {
            intent.setAction(Settings.ACTION_SETTINGS);
            try {
                context.startActivity(intent);
            } catch (Throwable ignore) {
            }
        }
        return result;
    }

    /**
     * Saves the tile's current name through NotifyRecordStore; nothing is saved when the item or
     * its name is null.
     */
    protected void handleClick() {
        if (action != null && action.getName() != null) {
            NotifyRecordStore.saveKey(action.getName());
            Logger.log("km_m_notification_center_AbsQuickHandler", action.getName());
        }
    }

    /**
     * Reports event id 10 under this handler's type, with result 0 for open and 1 for closed.
     */
    protected void reportToggle(boolean open) { // toggle Report
        NotifyStatReporter.report(this.getType(),
                10, open ? 0 : 1, null);
    }

    protected void collapsePanel() {
        NotifyCenterManager.show();
    }

    public void destroy() {
        unregister();
        if (observer != null) {
            observer.unregister();
            observer = null;
        }
        listener = null;
    }

    /**
     * Sets up the listener, then the receiver, then the observer; destroy undoes all three.
     */
    public void init(Updatable listener) {
        this.listener = listener;
        register();
        startObserving();
    }

    /**
     * Drops the first three and last four characters of the cloud data file name and parses the
     * rest as an integer; for example "cfg5.dat" gives "5", which returns true. The call throws if
     * the name is null, shorter than seven characters, or has non-digits in that middle part.
     */
    public boolean isVersionAtLeast5() {
        String name = NotifyPrefs.getInstance().getCloudDataFileName();
        String substring = name.substring(3, name.length() - 4);
        Integer valueOf = Integer.valueOf(substring);
        return valueOf >= 5;
    }

    /**
     * A new action is built on every call from the item's data type, this handler's type and the
     * registry. The result is false when the factory is missing, the version is below 5, or no
     * action is built.
     */
    public boolean dispatchShow(CloudItem item) {
        boolean state = false;
        HandlerFactory factory = NotifyManager.getInstance().getHandler();
        if (null != factory) {
            if (isVersionAtLeast5()) {
                QuickHandleAction action = factory.createAction(getContext(),
                        item.getDataType(), getType(), getCallback());
                if (null != action) {
                    state = action.onShow(item);
                }
            }
        }
        return state;
    }

    /**
     * Follows the same path as dispatchShow but ends in onHide.
     */
    public boolean dispatchHide(CloudItem item) {
        boolean state = false;
        HandlerFactory factory = NotifyManager.getInstance().getHandler();
        if (null != factory) {
            if (isVersionAtLeast5()) {
                QuickHandleAction action = factory.createAction(getContext(),
                        item.getDataType(), getType(), getCallback());
                if (null != action) {
                    state = action.onHide(item);
                }
            }
        }
        return state;
    }

    /**
     * onToggle(false) runs last here, but in a subclass it still runs before that subclass's own
     * field initializers and constructor body.
     */
    public AbsQuickHandler(Context context, HandlerRegistry callback, NotifyItem action) {
        this.context = context;
        this.callback = callback;
        this.action = action;
        pendingItems = new ArrayList();
        onToggle(false);
    }
}
