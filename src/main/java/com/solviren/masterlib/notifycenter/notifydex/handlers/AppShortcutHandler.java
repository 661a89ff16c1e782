/*
 * Quick-panel entry that launches another app's component described by a cloud item. Tapping it
 * collapses the panel, starts a LaunchCommandThread that runs an am start command through the
 * registry callback, and then stores the item's class name through NotifyRecordStore. updateView
 * picks a fallback icon and hands it to NotifyCenterManager, which loads the remote icon into the
 * view. It looks for that fallback first in the bundled local icon map, keyed by the URL's file
 * name, and then uses the installed app's own icon. The entry registers no receiver, and
 * isAvailable returns false in every case.
 */
package com.solviren.masterlib.notifycenter.notifydex.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.solviren.common.thread.ManagedThread;
import com.solviren.masterlib.notifycenter.background.NotifyRecordStore;
import com.solviren.masterlib.notifycenter.notifydex.NotifyItem;
import com.solviren.masterlib.notifycenter.notifydex.cloud.CloudItem;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.AbsQuickHandler;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.QuickHandleReceiver;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.HandlerRegistry;
import com.solviren.masterlib.notifycenter.quick.NotifyCenterManager;

import java.util.Map;

public class AppShortcutHandler extends AbsQuickHandler {
    private ManagedThread launchThread;

    public AppShortcutHandler(Context context, HandlerRegistry callback, NotifyItem action) {
        super(context, callback, action);
    }

    @Override
    public void onShow(CloudItem wrapper) {
        launchComponent(wrapper);
        // The click is recorded after the launch has been started; handleClick reads the handler's
        // own action, not the wrapper passed in.
        handleClick();
    }

    @Override
    public void onHide(CloudItem wrapper) {
    }

    @Override
    protected QuickHandleReceiver createReceiver() {
        // A null receiver and a null filter mean this entry listens to no broadcasts, which is why
        // onReceive stays empty.
        return null;
    }

    @Override
    protected IntentFilter createIntentFilter() {
        return null;
    }

    @Override
    protected void onReceive(Context context, Intent intent) {
    }

    @Override
    public String getType() {
        // The type is the cloud item's unique id, or null when the action or its cloud item is
        // missing; the Bluetooth, brightness and flashlight handlers use the same rule.
        return getAction() != null && getAction().getCloudItem() != null ? getAction().getCloudItem().getUniId() : null;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public void onToggle(boolean dismiss) {
        // Only the title is shown here, and the dismiss flag is ignored.
        showText(getAction().getCloudItem().getTitle());
    }

    @Override
    public void updateView(final ImageView iv, Map<String, Integer> localIcons) {
        CloudItem wrapper = getAction().getCloudItem();
        // A bundled icon is tried first; when the URL names none of the known files, the installed
        // app's own icon is used instead.
        Drawable drawable = loadNamedIcon(wrapper.getIconUrl(), localIcons);
        if (drawable == null) {
            drawable = loadAppIcon(wrapper.getPkgName());
        }
        Bitmap defaultIcon = null;
        // Only a BitmapDrawable can supply the fallback bitmap; any other drawable type leaves
        // defaultIcon null.
        if (drawable instanceof BitmapDrawable) {
            defaultIcon = ((BitmapDrawable) drawable).getBitmap();
        }
        String url = wrapper.getIconUrl();
        // The URL's hash code serves as the load key, and IconLoadCallback puts the fetched bitmap
        // on the view.
        NotifyCenterManager.getInstance(getContext()).loadIcon(url, iv, url.hashCode(), new IconLoadCallback(this), defaultIcon);
    }

    private void launchComponent(CloudItem wrapper) {
        if (wrapper != null) {
            // The panel is collapsed whenever a wrapper is given, even when the names are missing
            // and nothing is started.
            collapsePanel();
            String pkgName = wrapper.getPkgName();
            String componentName = wrapper.getClassName();
            if (pkgName != null && componentName != null) {
                // The thread is built only on the first launch, so later calls start the same
                // object with the package, class and item captured at that time.
                if (this.launchThread == null) {
                    this.launchThread = new LaunchCommandThread(this, pkgName, componentName, wrapper);
                }
                this.launchThread.startThread();
            }
        }
    }

    private Drawable loadAppIcon(String pkgName) {
        Drawable drawable = null;
        try {
            // Any failure, such as a package that is not installed, yields null.
            drawable = getContext().getPackageManager().getApplicationInfo(pkgName, 0).loadIcon(getContext().getPackageManager());
        } catch (Throwable th) {
        }
        return drawable;
    }

    private Drawable loadNamedIcon(String imgUrl, Map<String, Integer> localIcons) {
        Drawable drawable = null;
        if (!TextUtils.isEmpty(imgUrl)) {
            // Takes the text after the last slash, so a URL ending in /icons/QQ.png gives QQ.png;
            // a URL with no slash is used whole, since lastIndexOf returns -1 and the substring
            // starts at 0.
            String imgName = TextUtils.substring(imgUrl, imgUrl.lastIndexOf("/") + 1, imgUrl.length());
            if (TextUtils.equals(imgName, "wechat.png")) {
                // Each known file name is looked up in localIcons under the same key, and the
                // caller supplies the resource id.
                drawable = getContext().getResources().getDrawable(localIcons.get("wechat.png"));
            } else if (TextUtils.equals(imgName, "pengyouquan.png")) {
                drawable = getContext().getResources().getDrawable(localIcons.get("pengyouquan.png"));
            } else if (TextUtils.equals(imgName, "weixinzhifu.png")) {
                drawable = getContext().getResources().getDrawable(localIcons.get("weixinzhifu.png"));
            } else if (TextUtils.equals(imgName, "wechat_scan.png")) {
                drawable = getContext().getResources().getDrawable(localIcons.get("wechat_scan.png"));
            } else if (TextUtils.equals(imgName, "QQ.png")) {
                drawable = getContext().getResources().getDrawable(localIcons.get("QQ.png"));
            } else if (TextUtils.equals(imgName, "alizhifu.png")) {
                drawable = getContext().getResources().getDrawable(localIcons.get("alizhifu.png"));
            } else if (TextUtils.equals(imgName, "ali_scan.png")) {
                drawable = getContext().getResources().getDrawable(localIcons.get("ali_scan.png"));
            } else if (TextUtils.equals(imgName, "facebook.png")) {
                drawable = getContext().getResources().getDrawable(localIcons.get("facebook.png"));
            } else if (TextUtils.equals(imgName, "what.png")) {
                drawable = getContext().getResources().getDrawable(localIcons.get("what.png"));
            } else if (TextUtils.equals(imgName, "snap.png")) {
                drawable = getContext().getResources().getDrawable(localIcons.get("snap.png"));
            } else if (TextUtils.equals(imgName, "ins.png")) {
                drawable = getContext().getResources().getDrawable(localIcons.get("ins.png"));
            } else if (TextUtils.equals(imgName, "messen.png")) {
                drawable = getContext().getResources().getDrawable(localIcons.get("messen.png"));
            }
        }
        // The result is null when the URL is empty or its file name matches none of the listed
        // names.
        return drawable;
    }

    @Override
    protected void handleClick() {
        if (!(getAction() == null || getAction().getCloudItem() == null)) {
            NotifyRecordStore.saveKey(getAction().getCloudItem().getClassName());
        }
    }
}
