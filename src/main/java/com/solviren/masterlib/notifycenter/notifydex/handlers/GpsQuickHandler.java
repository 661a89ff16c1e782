/*
 * Runs a quick-settings tile for the gps location provider. A tap (onShow) hands the work to
 * GpsRefreshTask through BackgroundExecutor. That task flips the provider through the secure
 * settings API, opens the location settings screen, or runs shell commands through the callback,
 * depending on SDK level and whether the callback is enabled. A PROVIDERS_CHANGED broadcast and
 * every follow-up task end in onToggle, which redraws the tile's text and icon from the provider
 * state as it is now.
 */
package com.solviren.masterlib.notifycenter.notifydex.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.provider.Settings;

import com.solviren.common.thread.BackgroundExecutor;
import com.solviren.common.thread.BackgroundRunner;
import com.solviren.common.utils.system.SystemVersion;
import com.solviren.masterlib.DrawableIds;
import com.solviren.masterlib.StringRes;
import com.solviren.masterlib.notifycenter.notifydex.NotifyItem;
import com.solviren.masterlib.notifycenter.notifydex.cloud.CloudItem;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.AbsQuickHandler;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.QuickHandleReceiver;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.HandlerRegistry;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.StatusInfo;
import com.solviren.masterlib.notifycenter.notifydex.report.NotifyStatReporter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GpsQuickHandler extends AbsQuickHandler {
    public GpsQuickHandler(Context context, HandlerRegistry handlerRegistry, NotifyItem notifyItem) {
        super(context, handlerRegistry, notifyItem);
    }

    @Override
    public void onShow(CloudItem cloudItem) {
        // The tap does no work inline. GpsRefreshTask chooses the legacy or the shell path and
        // then always posts a redraw.
        BackgroundExecutor.execute(new GpsRefreshTask(this, cloudItem));
    }

    /**
     * Legacy path, which GpsRefreshTask uses when the callback is disabled or the SDK is below 17.
     * On SDK 17 and later this only opens the location source settings screen and makes no stat
     * report. Below 17 it writes the inverse of the gps state and leaves GpsToggleTask to check
     * the result.
     */
    final void toggleGpsLegacy(CloudItem cloudItem) {
        if (SystemVersion.getSdkInt() >= 17) {
            launchActivity("android.settings.LOCATION_SOURCE_SETTINGS", null);
            return;
        }
        boolean isEnabled = isGpsEnabled();
        // The old state is read before the write because GpsToggleTask compares against it. For
        // example, gps on writes false.
        Settings.Secure.setLocationProviderEnabled(getContext().getContentResolver(), "gps", isEnabled ? false : true);
        // The check runs 100 ms after the write. If the state read back has not flipped,
        // dispatchShow decides the reported status.
        BackgroundRunner.postDelayed(new GpsToggleTask(this, isEnabled, cloudItem), 100);
    }

    /**
     * Shell path, used on SDK 17 and later when the callback is enabled. It builds a single
     * command and runs it through the callback. Any unsuccessful StatusInfo counts as a failure.
     */
    final void refreshGpsViaShell(CloudItem cloudItem) {
        boolean result = true;
        List cmds = new ArrayList();
        boolean isEnable = isGpsEnabled();
        if (isEnable) {
            // When gps is on, the command clears the allowed provider list.
            cmds.add("settings put secure location_providers_allowed ''");
        } else {
            // When gps is off, the command allows both the gps and network providers.
            cmds.add("settings put secure location_providers_allowed 'gps,network'");
        }
        // The loop stops at the first unsuccessful status. An empty result list leaves result
        // true.
        Iterator it = getCallback().runCommands(cmds).iterator();
        while (it.hasNext()) {
            if (!((StatusInfo) it.next()).isSuccess()) {
                result = false;
                break;
            }
        }
        if (!result) {
            // The fallback's return value replaces the outcome, so a successful dispatchShow still
            // counts as success and still triggers the redraw.
            result = dispatchShow(cloudItem);
        }
        if (result) {
            BackgroundRunner.post(new GpsStateRefreshTask(this));
        }
        // Scene is 20 when gps was off before the command and 21 when it was on. Status is 0 for
        // success and 1 for failure. Example: gps on, the command fails and dispatchShow returns
        // false, giving report(type, 21, 1, null).
        NotifyStatReporter.report(getType(), !isEnable ? 20 : 21, result ? 0 : 1, null);
    }

    @Override
    public void onHide(CloudItem cloudItem) {
        // Opens the location settings screen. dispatchHide runs only when the launch fails, and
        // reportToggle reports the combined outcome.
        boolean result = launchActivity("android.settings.LOCATION_SOURCE_SETTINGS", null);
        if (!result) {
            result = dispatchHide(cloudItem);
        }
        reportToggle(result);
    }

    @Override
    public void onToggle(boolean isOpen) {
        // The text never changes; only the icon follows the gps provider state. Passing true also
        // calls dismissListener.
        boolean isEnabled = isGpsEnabled();
        String contentDescription = getContext().getResources().getString(StringRes.notify_center_quick_settings_gps);
        Drawable icon = isEnabled ? getContext().getResources().getDrawable(DrawableIds.notify_center_gps) : getContext().getResources().getDrawable(DrawableIds.notify_center_gps_disable);

        showText(contentDescription);
        onIconLoaded(icon);
        if (isOpen) {
            dismissListener();
        }
    }

    @Override
    protected QuickHandleReceiver createReceiver() {
        return new QuickHandleReceiver(this);
    }

    @Override
    protected IntentFilter createIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        // This action covers every location provider, so a change to the network provider also
        // redraws the tile.
        intentFilter.addAction("android.location.PROVIDERS_CHANGED");
        return intentFilter;
    }

    @Override
    protected void onReceive(Context context, Intent intent) {
        if ("android.location.PROVIDERS_CHANGED".equals(intent.getAction())) {
            onToggle(true);
        }
    }

    final boolean isGpsEnabled() {
        return Settings.Secure.isLocationProviderEnabled(getContext().getContentResolver(), "gps");
    }

    @Override
    public String getType() {
        // Returns null when no action or cloud item is bound, otherwise the item's uniId. The same
        // value is the key used in stat reports.
        return (getAction() == null || getAction().getCloudItem() == null) ? null : getAction().getCloudItem().getUniId();
    }

    @Override
    public boolean isAvailable() {
        // Available means the gps provider is enabled right now, not merely that the device has
        // one.
        return isGpsEnabled();
    }
}
