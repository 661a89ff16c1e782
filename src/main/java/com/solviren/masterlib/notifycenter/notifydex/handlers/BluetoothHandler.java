/*
 * Quick-panel entry that turns Bluetooth on or off and shows its state. A tap queues a
 * BluetoothToggleTask in the background, which either flips the adapter directly or calls
 * applyBluetoothState to do it through shell commands run by the registry callback. onHide opens
 * the Bluetooth settings screen instead. A receiver for the adapter's STATE_CHANGED broadcast
 * redraws the title and icon through onToggle. The binder transaction codes are cached in static
 * fields, so all instances share them after the first lookup.
 */
package com.solviren.masterlib.notifycenter.notifydex.handlers;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.solviren.common.thread.BackgroundExecutor;
import com.solviren.common.utils.reflect.ReflectUtils;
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
import java.util.List;

public class BluetoothHandler extends AbsQuickHandler {
    /**
     * A value of -1 means not yet resolved; once set, the code is reused by every instance.
     */
    private static int enableCode = -1;
    private static int disableCode = -1;
    /**
     * Fetched lazily by isBluetoothEnabled on first use, then reused by toggleBluetooth.
     */
    private BluetoothAdapter bluetoothAdapter;

    public BluetoothHandler(Context context, HandlerRegistry callback, NotifyItem action) {
        super(context, callback, action);
    }

    @Override
    public void onShow(CloudItem wrapper) {
        BackgroundExecutor.execute(new BluetoothToggleTask(this, wrapper));
    }

    @Override
    public void onHide(CloudItem wrapper) {
        // Opens the system Bluetooth settings; dispatchHide is tried only when that fails, and the
        // result of whichever ran last is reported.
        boolean actionSuccess = launchActivity("android.settings.BLUETOOTH_SETTINGS", null);
        if (!actionSuccess) {
            actionSuccess = dispatchHide(wrapper);
        }
        reportToggle(actionSuccess);
    }

    @Override
    public void onToggle(boolean dismiss) {
        boolean isEnabled = isBluetoothEnabled();
        String title = getContext().getResources().getString(StringRes.notify_center_quick_settings_blue_tooth);
        Drawable up;
        if (isEnabled) {
            up = getContext().getResources().getDrawable(DrawableIds.notify_center_bluetooth);
        } else {
            up = getContext().getResources().getDrawable(DrawableIds.notify_center_bluetooth_disable);
        }
        showText(title);
        onIconLoaded(up);
        if (dismiss) {
            // The listener is released only when dismiss is set, which is the case after a
            // state-change broadcast.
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
        intentFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        return intentFilter;
    }

    @Override
    protected void onReceive(Context context, Intent intent) {
        if ("android.bluetooth.adapter.action.STATE_CHANGED".equals(intent.getAction())) {
            onToggle(true);
        }
    }

    @Override
    public String getType() {
        return getAction() != null && getAction().getCloudItem() != null ? getAction().getCloudItem().getUniId() : null;
    }

    @Override
    public boolean isAvailable() {
        return isBluetoothEnabled();
    }

    final boolean isBluetoothEnabled() {
        if (this.bluetoothAdapter == null) {
            this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        return this.bluetoothAdapter.isEnabled();
    }

    final void toggleBluetooth() {
        if (isBluetoothEnabled()) {
            // toggleBluetooth relies on isBluetoothEnabled having just set the adapter field used
            // here.
            this.bluetoothAdapter.disable();
        } else {
            this.bluetoothAdapter.enable();
        }
    }

    /**
     * on is the current adapter state, so true leads to the disable call and false to the enable
     * call.
     */
    void applyBluetoothState(boolean on, CloudItem wrapper) {
        String serviceClass;
        String serviceName;
        // From API 17 the calls go to the bluetooth_manager service interface; before that they go
        // to the older bluetooth service.
        if (SystemVersion.getSdkInt() >= 17) {
            serviceClass = "android.bluetooth.IBluetoothManager$Stub";
            serviceName = "bluetooth_manager";
        } else {
            serviceClass = "android.bluetooth.IBluetooth$Stub";
            serviceName = "bluetooth";
        }
        // Binder transaction codes of the bluetooth service, with per-version fallbacks
        try {
            // Only the code this direction needs is looked up by reflection; if the lookup throws,
            // both codes are set to fixed per-version values.
            if (on) {
                if (disableCode == -1) {
                    disableCode = ((Integer) ReflectUtils.getStaticField(serviceClass, "TRANSACTION_disable")).intValue();
                }
            } else if (enableCode == -1) {
                enableCode = ((Integer) ReflectUtils.getStaticField(serviceClass, "TRANSACTION_enable")).intValue();
            }
        } catch (Throwable th) {
            if (SystemVersion.getSdkInt() >= 17) {
                enableCode = 6;
                disableCode = 8;
            } else {
                enableCode = 3;
                disableCode = 5;
            }
        }
        List<String> commands = new ArrayList<>();
        if (on) {
            commands.add("service call " + serviceName + " " + disableCode + " i32 " + 1);
        } else {
            StatusInfo res;
            int level = -1;
            if (SystemVersion.getSdkInt() >= 17) {
                // Reads the current global bluetooth_security_on_check value, so that it can be
                // cleared around the enable call and restored afterwards.
                res = getCallback().runCommand("settings get global bluetooth_security_on_check");
            } else {
                res = null;
            }
            if (!(res == null || TextUtils.isEmpty(res.getMessage()))) {
                try {
                    level = Integer.valueOf(res.getMessage().replace("\n", "")).intValue();
                } catch (Throwable th2) {
                }
            }
            // For example, an output of 2 followed by a newline gives level 2, so the commands
            // become put 0, the enable service call, then put 2; a missing, unparsable or zero
            // value adds only the service call.
            if (!(level == -1 || level == 0)) {
                commands.add("settings put global bluetooth_security_on_check 0");
            }
            commands.add("service call " + serviceName + " " + enableCode);
            if (!(level == -1 || level == 0)) {
                commands.add("settings put global bluetooth_security_on_check " + level);
            }
        }
        // A STATE_CHANGED broadcast carrying the new state is sent last, so this handler's own
        // receiver redraws through onToggle.
        commands.add("am broadcast -a android.bluetooth.adapter.action.STATE_CHANGED --ez state " + (!on));
        boolean actionSuccess = true;
        // Any failed command marks the whole attempt as failed; dispatchShow is then tried, and if
        // that also fails the Bluetooth settings screen is opened.
        for (StatusInfo temp : getCallback().runCommands(commands)) {
            if (!temp.isSuccess()) {
                actionSuccess = false;
                break;
            }
        }
        if (!actionSuccess) {
            actionSuccess = dispatchShow(wrapper);
        }
        if (!actionSuccess) {
            launchActivity("android.settings.BLUETOOTH_SETTINGS", null);
        }
        // Reports 21 when the adapter was on before the call and 20 otherwise, with 0 for success
        // and 1 for failure.
        NotifyStatReporter.report(getType(), on ? 21 : 20, actionSuccess ? 0 : 1, null);
    }
}
