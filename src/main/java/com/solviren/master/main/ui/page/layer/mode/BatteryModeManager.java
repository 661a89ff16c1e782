/*
 * Holds the single battery mode bean in use and turns a mode id of 1, 2 or 3 into device settings:
 * brightness, screen-off timeout, ringer, mobile data, wifi and Bluetooth. switchMode runs
 * applyMode on the thread pool. applyMode fills the shared currentMode in place, writes it to a
 * file under MODE_DIR and then pushes each field to the system. After a delay, syncStateRunnable
 * leads through scheduleStateApply to reportModeState, which reports whether each setting took
 * effect. Before mode 3 is applied, the current mobile and wifi state is saved as a snapshot, and
 * the next switch from mode 3 to mode 1 or 2 reads and deletes it so those radios go back to their
 * earlier state. Saved brightness, one-tap timing and extension times live in the
 * "battery_mode_file" preferences.
 */
package com.solviren.master.main.ui.page.layer.mode;

import QQPIM.CommList;

import android.bluetooth.BluetoothAdapter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.solviren.common.app.KApplication;
import com.solviren.common.filesystem.storage.FileStorage;
import com.solviren.common.filesystem.io.FileUtils;
import com.solviren.common.framework.context.ContextHolder;
import com.solviren.common.thread.BackgroundRunner;
import com.solviren.common.thread.WorkerHandler;
import com.solviren.common.thread.pool.ThreadPool;
import com.solviren.common.utils.pm.Logger;
import com.solviren.common.utils.reflect.ReflectUtils;
import com.solviren.common.utils.system.RootCommandExecutor;
import com.solviren.common.utils.system.SystemVersion;
import com.solviren.common.utils.system.VTCmdResult;
import com.solviren.master.main.ui.finishpage.a.CommListParser;
import com.solviren.master.main.ui.page.layer.bean.BatteryModeBean;
import com.solviren.master.main.ui.page.stat.StatReporter;
import com.solviren.masterlib.brightness.BrightnessSettings;
import com.solviren.masterlib.config.ConfigStore;
import com.solviren.masterlib.network.updatelist.UpdateListManager;

import java.io.File;

public class BatteryModeManager {

    /**
     * Created lazily in getInstance with double-checked locking; volatile so other threads see the
     * fully built instance.
     */
    private static volatile BatteryModeManager sInstance = null;
    /**
     * Cached sum of the two saved extension times. It is -1 until getTotalExtendTime or
     * saveExtendTime computes it, and it is returned unchanged if the preferences are unavailable.
     */
    private long extendTime;
    /**
     * One shared instance, so ScheduleModeRunnable can cancel a report that is still pending
     * before it posts a new one.
     */
    Runnable syncStateRunnable;

    private ConnectivityManager connectivityManager;

    private WifiManager wifiManager;

    private AudioManager audioManager;

    private BluetoothAdapter bluetoothAdapter;

    /**
     * Shared, mutable mode bean. prepareMode and LoadModeRunnable overwrite its fields in place
     * rather than replacing it, so callers holding the reference from getCurrentMode or a callback
     * see later changes. A mode id of -1 is treated as no mode chosen.
     */
    BatteryModeBean currentMode;
    /**
     * Binder transaction code for the wifi service's enable call, resolved once in setWifiByRoot;
     * -1 means not resolved yet. WifiStateCheckRunnable reuses it, so it must be set before that
     * check runs.
     */
    static int sWifiTransactionCode = -1;
    /**
     * Directory under the app's files dir that holds the serialized beans: the selected mode, the
     * pre-mode-3 snapshot and the init snapshot.
     */
    static final String MODE_DIR = KApplication.getInstance().getFilesDir() + File.separator + "k_battery_mode";

    private BatteryModeManager() {
        this.extendTime = -1L;
        this.syncStateRunnable = new SyncStateRunnable(this);
        this.currentMode = new BatteryModeBean();
        // Services are looked up by their Context names. The state getters fetch the connectivity,
        // wifi and Bluetooth handles again if they are null.
        this.audioManager = (AudioManager) KApplication.getInstance().getSystemService("audio");
        this.connectivityManager = (ConnectivityManager) KApplication.getInstance().getSystemService("connectivity");
        this.wifiManager = (WifiManager) KApplication.getInstance().getSystemService("wifi");
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    public static BatteryModeManager getInstance() {
        if (sInstance == null) {
            synchronized (BatteryModeManager.class) {
                if (sInstance == null) {
                    sInstance = new BatteryModeManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Delivers the current or saved mode to the callback from a pool thread, not from the caller's
     * thread.
     */
    public void loadSelectedMode(ModeLoadCallback modeLoadCallback) {
        ThreadPool.execute(new LoadModeRunnable(this, modeLoadCallback));
    }

    /**
     * Returns at once; ScheduleModeRunnable applies the mode and later schedules the report on
     * background threads.
     */
    public void switchMode(int modeId) {
        ThreadPool.execute(new ScheduleModeRunnable(this, modeId));
    }

    /**
     * Reached from syncStateRunnable after the delay that follows a switch; moves the reporting
     * work onto the thread pool.
     */
    final void scheduleStateApply() {
        ThreadPool.execute(new ApplyStateRunnable(this));
    }

    /**
     * Reports for each setting of the current mode whether the device state matches it.
     */
    final void reportModeState() {
        // A setting of -1 means the mode leaves it alone; it is reported with target -1 and always
        // counts as matched. Otherwise target 1 or 0 is sent, with matched 1 when the device
        // agrees. Example: mode 2 has ringer 0 and vibrator 1. With the phone in vibrate (ringer
        // mode 1), ringer matches because it is not normal (2), and vibrator matches because it is
        // 1.
        if (this.currentMode != null) {
            int batteryModeId = this.currentMode.getBatteryModeId();
            int brightness = getCurrentBrightness();
            // Brightness is always sent with target 2. A mode brightness of -1 counts as matched;
            // otherwise the system value must equal it exactly, and automatic brightness reads as
            // -1, so it never matches a level.
            StatReporter.report(batteryModeId, "battery_mode_brightness", 2, -1 != this.currentMode.getBrightness() ? (this.currentMode.getBrightness() == brightness ? 1 : 0) : 1);
            int screenTimeout = getScreenTimeout();
            // Lock time has no skip value and compares seconds: a mode value of 30 matches a
            // system timeout of 30000 ms.
            StatReporter.report(batteryModeId, "battery_mode_locktime", 2, this.currentMode.getLockScreen() == screenTimeout ? 1 : 0);
            int ringerState = this.currentMode.getRingerState();
            // Ringer state 1 expects AudioManager ringer mode 2 (normal), and state 0 expects any
            // other mode. The vibrator checks below do the same against mode 1 (vibrate).
            int ringerMatched = ringerState == 1 ? (2 == this.audioManager.getRingerMode() ? 1 : 0) : 1;
            int ringerTarget = ringerState == 1 ? 1 : -1;
            if (ringerState == 0) {
                ringerMatched = 2 != this.audioManager.getRingerMode() ? 1 : 0;
                ringerTarget = 0;
            }
            StatReporter.report(batteryModeId, "battery_mode_ringer", ringerTarget, ringerMatched);
            int vibratorState = this.currentMode.getVibratorState();
            int vibratorMatched = vibratorState == 1 ? (1 == this.audioManager.getRingerMode() ? 1 : 0) : 1;
            int vibratorTarget = vibratorState == 1 ? 1 : -1;
            if (vibratorState == 0) {
                vibratorMatched = 1 != this.audioManager.getRingerMode() ? 1 : 0;
                vibratorTarget = 0;
            }
            StatReporter.report(batteryModeId, "battery_mode_vibrator", vibratorTarget, vibratorMatched);
            int mobileState = this.currentMode.getMobileState();
            // Mobile data, wifi and Bluetooth follow the same 1, 0 or -1 pattern against the live
            // radio state.
            int mobileMatched = mobileState == 1 ? (isMobileDataOn() ? 1 : 0) : 1;
            int mobileTarget = mobileState == 1 ? 1 : -1;
            if (mobileState == 0) {
                mobileMatched = !isMobileDataOn() ? 1 : 0;
                mobileTarget = 0;
            }
            StatReporter.report(batteryModeId, "battery_mode_mobiledata", mobileTarget, mobileMatched);
            int wifiState = this.currentMode.getWifiState();
            int wifiMatched = wifiState == 1 ? (isWifiEnabled() ? 1 : 0) : 1;
            int wifiTarget = wifiState == 1 ? 1 : -1;
            if (wifiState == 0) {
                wifiMatched = !isWifiEnabled() ? 1 : 0;
                wifiTarget = 0;
            }
            StatReporter.report(batteryModeId, "battery_mode_wifi", wifiTarget, wifiMatched);
            int bluetoothState = this.currentMode.getBluetoothState();
            int bluetoothMatched = bluetoothState == 1 ? (isBluetoothEnabled() ? 1 : 0) : 1;
            int bluetoothTarget = bluetoothState == 1 ? 1 : -1;
            if (bluetoothState == 0) {
                bluetoothMatched = !isBluetoothEnabled() ? 1 : 0;
                bluetoothTarget = 0;
            }
            StatReporter.report(batteryModeId, "battery_mode_bluetooth", bluetoothTarget, bluetoothMatched);
        }
    }

    /**
     * Builds a fresh bean from the mode's defaults without a snapshot, so modes 1 and 2 come out
     * with mobile and wifi set to -1.
     */
    public BatteryModeBean createModeBean(int modeId) {
        BatteryModeBean batteryModeBean = new BatteryModeBean();
        fillMode(batteryModeBean, modeId, null);
        return batteryModeBean;
    }

    /**
     * Writes the fixed settings of mode 1, 2 or 3 into the bean; a null bean is ignored. Any other
     * id only gets a brightness, the quarter value from fillBrightness, because fillBrightness
     * runs before the switch. The snapshot, when given, supplies wifi for modes 1 and 2, and
     * mobile data only below API 21.
     */
    public void fillMode(BatteryModeBean batteryModeBean, int modeId, BatteryModeBean superStateBean) {
        if (batteryModeBean != null) {
            fillBrightness(batteryModeBean, modeId);
            switch (modeId) {
                case 1:
                    batteryModeBean.setBatteryModeId(1);
                    batteryModeBean.setLockScreen(30);
                    batteryModeBean.setRingerState(-1);
                    batteryModeBean.setVibratorState(-1);
                    // From API 21, mobile data stays -1 (untouched) whatever the snapshot holds;
                    // below it, the snapshot value is restored.
                    if (superStateBean == null || SystemVersion.getSdkInt() >= 21) {
                        batteryModeBean.setMobileState(-1);
                    } else {
                        batteryModeBean.setMobileState(superStateBean.getMobileState());
                    }
                    if (superStateBean != null) {
                        batteryModeBean.setWifiState(superStateBean.getWifiState());
                    } else {
                        batteryModeBean.setWifiState(-1);
                    }
                    batteryModeBean.setBluetoothState(-1);
                    return;
                case 2:
                    batteryModeBean.setBatteryModeId(2);
                    batteryModeBean.setLockScreen(30);
                    batteryModeBean.setRingerState(0);
                    batteryModeBean.setVibratorState(1);
                    if (superStateBean == null || SystemVersion.getSdkInt() >= 21) {
                        batteryModeBean.setMobileState(-1);
                    } else {
                        batteryModeBean.setMobileState(superStateBean.getMobileState());
                    }
                    if (superStateBean != null) {
                        batteryModeBean.setWifiState(superStateBean.getWifiState());
                    } else {
                        batteryModeBean.setWifiState(-1);
                    }
                    batteryModeBean.setBluetoothState(-1);
                    return;
                case 3:
                    batteryModeBean.setBatteryModeId(3);
                    batteryModeBean.setLockScreen(15);
                    batteryModeBean.setRingerState(0);
                    batteryModeBean.setVibratorState(0);
                    // Mode 3 turns mobile data off only below API 21 and leaves it at -1 from API
                    // 21 on, while wifi and Bluetooth are always set to 0.
                    if (SystemVersion.getSdkInt() < 21) {
                        batteryModeBean.setMobileState(0);
                    } else {
                        batteryModeBean.setMobileState(-1);
                    }
                    batteryModeBean.setWifiState(0);
                    batteryModeBean.setBluetoothState(0);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Derives the mode's brightness from the user's saved brightness, capped at 72 and then
     * scaled. Mode 1 keeps it, mode 2 halves it rounding up, and mode 3 and any other id quarter
     * it rounding up. Example: a saved 200 gives 72, 36 or 18; a saved 50 gives 50, 25 or 13 (the
     * ceiling of 12.5).
     */
    private void fillBrightness(BatteryModeBean batteryModeBean, int modeId) {
        int savedBrightness = getSavedBrightness();
        // -2 means no brightness has been saved yet
        if (savedBrightness <= -2) {
            // With nothing saved the cap itself is used, so mode 3 then gets 18.
            savedBrightness = 72;
        }
        int min = Math.min(savedBrightness, 72);
        switch (modeId) {
            case 1:
                break;
            case 2:
                min = (int) Math.ceil((min * 1.0f) / 2.0f * 1.0f);
                break;
            default:
                min = (int) Math.ceil((min * 1.0f) / 4.0f * 1.0f);
                break;
        }
        batteryModeBean.setBrightness(min);
    }

    /**
     * Records whether system brightness is currently automatic (brightness mode 1). Mode 1's apply
     * step restores this choice after setting its level.
     */
    public void saveBrightnessAutoMode() {
        boolean isAuto = true;
        SharedPreferences preferences = FileStorage.getPreferences(KApplication.getInstance(), "battery_mode_file");
        if (preferences != null) {
            if (BrightnessSettings.getBrightnessMode(ContextHolder.getContext()) != 1) {
                isAuto = false;
            }
            preferences.edit().putBoolean("battery_mode_brightness_is_auto", isAuto).commit();
        }
    }

    /**
     * Defaults to false, so without a record mode 1 leaves brightness manual.
     */
    private boolean isBrightnessAuto() {
        SharedPreferences preferences = FileStorage.getPreferences(KApplication.getInstance(), "battery_mode_file");
        if (preferences != null) {
            return preferences.getBoolean("battery_mode_brightness_is_auto", false);
        }
        return false;
    }

    /**
     * clear stores -2, which fillBrightness and checkUserBrightness treat as nothing saved.
     * Otherwise the current system level is written only if it differs from the stored one.
     */
    public void saveUserBrightness(boolean clear) {
        SharedPreferences preferences = FileStorage.getPreferences(KApplication.getInstance(), "battery_mode_file");
        if (preferences != null) {
            if (clear) {
                preferences.edit().putInt("battery_mode_brightness", -2).commit();
            } else {
                int brightness = BrightnessSettings.getBrightness(ContextHolder.getContext());
                if (brightness != preferences.getInt("battery_mode_brightness", -2)) {
                    preferences.edit().putInt("battery_mode_brightness", brightness).commit();
                }
            }
        }
    }

    /**
     * Returns -2 when the key or the preferences are missing.
     */
    private int getSavedBrightness() {
        SharedPreferences preferences = FileStorage.getPreferences(KApplication.getInstance(), "battery_mode_file");
        if (preferences != null) {
            return preferences.getInt("battery_mode_brightness", -2);
        }
        return -2;
    }

    /**
     * Saves the current brightness if it differs from the one the given mode would set.
     */
    public void checkUserBrightness(int modeId) {
        // Repeats fillBrightness's scaling for modes 2 and 3; mode 1 and any other id compare the
        // capped value unscaled. Example: a saved 100 with mode 2 gives 36. A system level of 36
        // keeps the preference, while a level of 80 saves 80 as the new user level. With nothing
        // saved, the current level is stored at once.
        SharedPreferences preferences = FileStorage.getPreferences(KApplication.getInstance(), "battery_mode_file");
        if (preferences != null) {
            int savedBrightness = preferences.getInt("battery_mode_brightness", -2);
            if (savedBrightness == -2) {
                saveUserBrightness(false);
            } else {
                int min = Math.min(savedBrightness, 72);
                if (modeId == 2) {
                    min = (int) Math.ceil((min * 1.0f) / 2.0f * 1.0f);
                } else if (modeId == 3) {
                    min = (int) Math.ceil((min * 1.0f) / 4.0f * 1.0f);
                }
                if (min != BrightnessSettings.getBrightness(ContextHolder.getContext())) {
                    saveUserBrightness(false);
                }
            }
        }
    }

    private void deleteFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            FileUtils.delete(file.getAbsolutePath());
        }
    }

    /**
     * Only mode 3 keeps a snapshot. It records mobile and wifi as 1 or 0, and prepareMode calls it
     * before any apply step, so the values are taken before the mode turns those radios off.
     */
    private void saveSuperStateIfNeeded(int modeId) {
        if (modeId == 3) {
            BatteryModeBean bean = new BatteryModeBean();
            bean.setMobileState(isMobileDataOn() ? 1 : 0);
            bean.setWifiState(isWifiEnabled() ? 1 : 0);
            saveMode(bean, "switch_super_state");
        }
    }

    /**
     * Leaving mode 3 for mode 1 or 2 reads the snapshot and deletes its file, so it is used once.
     * The old id is checked before fillMode overwrites currentMode. If the file is missing, the
     * snapshot is null and wifi falls back to -1.
     */
    private BatteryModeBean prepareMode(int modeId) {
        BatteryModeBean superBean = null;
        if ((modeId == 1 || modeId == 2) && this.currentMode.getBatteryModeId() == 3) {
            superBean = loadSuperState();
            deleteFile(MODE_DIR + File.separator + "switch_super_state");
        }
        fillMode(this.currentMode, modeId, superBean);
        // Saved so that LoadModeRunnable can restore the choice when currentMode has no id.
        saveMode(this.currentMode, "battery_mode_selected");
        saveSuperStateIfNeeded(this.currentMode.getBatteryModeId());
        return this.currentMode;
    }

    /**
     * The order matters: prepareMode fills and saves currentMode and takes the snapshot before any
     * radio changes. The method returns currentMode itself, not a copy.
     */
    BatteryModeBean applyMode(int modeId) {
        BatteryModeBean bean = prepareMode(modeId);
        applySystemBrightness(modeId, bean.getBrightness());
        setScreenTimeout(bean.getLockScreen());
        applyRingerMode(bean.getRingerState(), bean.getVibratorState());
        applyMobileData(bean.getMobileState());
        applyWifi(bean.getWifiState());
        applyBluetooth(bean.getBluetoothState());
        return bean;
    }

    /**
     * With true, saves an init snapshot once and applies the current mode; with false, restores
     * that snapshot and deletes it.
     */
    public void handleInitState(boolean save) {
        ThreadPool.execute(new InitStateRunnable(this, save));
    }

    /**
     * Mode 1 switches to manual just long enough to set the level, then restores the saved
     * automatic choice; modes 2 and 3 stay manual. Any other id, such as the -1 that
     * InitStateRunnable passes, selects automatic when brightness is -1 and manual with the given
     * level otherwise.
     */
    void applySystemBrightness(int modeId, int brightness) {
        switch (modeId) {
            case 1:
                BrightnessSettings.setBrightnessMode(ContextHolder.getContext(), 0);
                setSystemBrightness(brightness);
                BrightnessSettings.setBrightnessMode(ContextHolder.getContext(), isBrightnessAuto() ? 1 : 0);
                return;
            case 2:
            case 3:
                BrightnessSettings.setBrightnessMode(ContextHolder.getContext(), 0);
                setSystemBrightness(brightness);
                return;
            default:
                if (brightness == -1) {
                    BrightnessSettings.setBrightnessMode(ContextHolder.getContext(), 1);
                    return;
                } else {
                    BrightnessSettings.setBrightnessMode(ContextHolder.getContext(), 0);
                    setSystemBrightness(brightness);
                    return;
                }
        }
    }

    private void setSystemBrightness(int brightness) {
        BrightnessSettings.setBrightness(ContextHolder.getContext(), brightness);
    }

    /**
     * The timeout arrives in seconds and is stored in milliseconds: 15 becomes 15000.
     */
    final void setScreenTimeout(int timeout) {
        Settings.System.putInt(KApplication.getInstance().getContentResolver(), "screen_off_timeout", timeout * 1000);
    }

    /**
     * Ringer on wins over vibrate, and both at 0 gives silent (0). A pair with no 1 that is not
     * both 0, such as mode 1's -1 and -1, changes nothing.
     */
    private void applyRingerMode(int ringerState, int vibratorState) {
        if (ringerState == 1) {
            this.audioManager.setRingerMode(2);
        } else if (vibratorState == 1) {
            this.audioManager.setRingerMode(1);
        } else if (ringerState == 0 && vibratorState == 0) {
            this.audioManager.setRingerMode(0);
        }
    }

    /**
     * -1 leaves mobile data alone; any other non-zero value enables it.
     */
    final void applyMobileData(int mobileState) {
        if (mobileState != -1) {
            setMobileDataEnabled(mobileState != 0);
        }
    }

    /**
     * Calls setMobileDataEnabled by reflection on the ConnectivityManager's internal mService. It
     * offers two signatures, a boolean alone or the package name plus the boolean, each with
     * matching arguments. Any failure is swallowed, so the outcome only shows later through
     * isMobileDataOn.
     */
    private void setMobileDataEnabled(boolean enabled) {
        try {
            Object service = ReflectUtils.getFieldValue(this.connectivityManager.getClass(), "mService", this.connectivityManager);
            ReflectUtils.invokeMethodWithFallbacks(service.getClass(), "setMobileDataEnabled", new Class[][]{new Class[]{Boolean.TYPE}, new Class[]{String.class, Boolean.TYPE}}, service, new Object[][]{new Object[]{Boolean.valueOf(enabled)}, new Object[]{KApplication.getInstance().getPackageName(), Boolean.valueOf(enabled)}});
        } catch (Throwable th) {
        }
    }

    /**
     * -1 leaves wifi alone; only 1 enables it, and any other value disables it.
     */
    final void applyWifi(int wifiState) {
        if (wifiState != -1) {
            setWifiEnabled(wifiState == 1);
        }
    }

    /**
     * If wifi is still off right after the WifiManager call and root is available, falls back to
     * the root command. All errors are swallowed.
     */
    private void setWifiEnabled(boolean enabled) {
        try {
            this.wifiManager.setWifiEnabled(enabled);
            if (enabled && RootCommandExecutor.getInstance().isRootAvailable() && !isWifiEnabled()) {
                enableWifiByRoot();
            }
        } catch (Throwable th) {
        }
    }

    private void enableWifiByRoot() {
        // Passes false because the parameter means disable.
        setWifiByRoot(false);
    }

    /**
     * Switches wifi through the wifi service binder call, run as root.
     */
    private void setWifiByRoot(boolean disable) {
        // The transaction code is read once from the wifi stub class and cached. If that lookup
        // throws, the fixed fallback code is cached instead, so it is never looked up again.
        // Example: disable false sends "service call wifi <code> i32 1".
        try {
            if (sWifiTransactionCode == -1) {
                sWifiTransactionCode = ((Integer) ReflectUtils.getStaticField("android.net.wifi.IWifiManager$Stub", "TRANSACTION_setWifiEnabled")).intValue();
            }
        } catch (Throwable th) {
            sWifiTransactionCode = 13;
        }
        int enabled = disable ? 0 : 1;
        execRootCommand("service call wifi " + sWifiTransactionCode + " i32 " + enabled);
        if (!disable) {
            // After an enable, WifiRetryRunnable checks 200 ms later and repeats the call with the
            // package name added if wifi is neither enabling nor enabled.
            BackgroundRunner.postDelayed(new WifiRetryRunnable(this), 200L);
        }
    }

    final void ensureWifiEnabled() {
        WorkerHandler.post(new WifiStateCheckRunnable(this));
    }

    /**
     * Returns null for a null or empty command instead of running it.
     */
    VTCmdResult execRootCommand(String command) {
        if (TextUtils.isEmpty(command)) {
            return null;
        }
        return RootCommandExecutor.getInstance().execute(command);
    }

    /**
     * Only 0 acts, turning Bluetooth off; 1 and -1 leave it as it is.
     */
    private void applyBluetooth(int bluetoothState) {
        if (bluetoothState == 0) {
            setBluetoothEnabled(false);
        }
    }

    private void setBluetoothEnabled(boolean enabled) {
        // The default adapter is null on devices without Bluetooth.
        if (this.bluetoothAdapter == null) {
            return;
        }
        if (enabled) {
            this.bluetoothAdapter.enable();
        } else {
            this.bluetoothAdapter.disable();
        }
    }

    /**
     * Returns -1 while automatic brightness (mode 1) is on; applySystemBrightness turns that -1
     * back into automatic when the init snapshot is restored.
     */
    final int getCurrentBrightness() {
        return BrightnessSettings.getBrightnessMode(ContextHolder.getContext()) == 1 ? -1 : BrightnessSettings.getBrightness(ContextHolder.getContext());
    }

    /**
     * Returns whole seconds: 30000 ms gives 30. Falls back to 15 when the setting is missing.
     */
    final int getScreenTimeout() {
        int timeout = 15;
        try {
            timeout = Settings.System.getInt(KApplication.getInstance().getContentResolver(), "screen_off_timeout");
            timeout /= 1000;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return timeout;
    }

    /**
     * Reads getMobileDataEnabled by reflection; any failure reports false.
     */
    final boolean isMobileDataOn() {
        Boolean mobileDataOn = false;
        if (this.connectivityManager == null) {
            this.connectivityManager = (ConnectivityManager) KApplication.getInstance().getSystemService("connectivity");
        }
        try {
            mobileDataOn = (Boolean) ReflectUtils.invokeMethod(this.connectivityManager.getClass(), "getMobileDataEnabled", new Class[0], this.connectivityManager, new Object[0]);
            Logger.debug("km_main_page_BatteryModeManager", "isOpen isMobileDataOn: " + mobileDataOn);
        } catch (Throwable th) {
        }
        return mobileDataOn;
    }

    final boolean isWifiEnabled() {
        if (this.wifiManager == null) {
            this.wifiManager = (WifiManager) KApplication.getInstance().getSystemService("wifi");
        }
        return this.wifiManager.isWifiEnabled();
    }

    /**
     * Returns the raw WifiManager state code; WifiStateCheckRunnable treats 2 and 3 as enabling
     * and enabled.
     */
    final int getWifiState() {
        if (this.wifiManager == null) {
            this.wifiManager = (WifiManager) KApplication.getInstance().getSystemService("wifi");
        }
        return this.wifiManager.getWifiState();
    }

    /**
     * Reports false when the device has no Bluetooth adapter.
     */
    private boolean isBluetoothEnabled() {
        if (this.bluetoothAdapter == null) {
            this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        return this.bluetoothAdapter != null && this.bluetoothAdapter.isEnabled();
    }

    /**
     * Creates MODE_DIR if needed and replaces any existing file with the serialized bean. If the
     * directory can't be made, nothing is written.
     */
    void saveMode(BatteryModeBean batteryModeBean, String fileName) {
        File file = new File(MODE_DIR);
        if (file.exists() || file.mkdirs()) {
            String path = MODE_DIR + File.separator + fileName;
            File modeFile = new File(path);
            if (modeFile.exists()) {
                FileUtils.delete(modeFile.getAbsolutePath());
            }
            FileStorage.getObjectStore(path).writeObject(batteryModeBean);
        }
    }

    /**
     * Returns null when the file is missing, which callers treat as no saved mode or snapshot.
     */
    BatteryModeBean loadMode(String fileName) {
        String path = MODE_DIR + File.separator + fileName;
        if (!new File(path).exists()) {
            return null;
        }
        return (BatteryModeBean) FileStorage.getObjectStore(path).readObject();
    }

    private BatteryModeBean loadSuperState() {
        return loadMode("switch_super_state");
    }

    /**
     * Minimum gap between one-tap saves: 180000 ms (3 minutes) by default, or the remote
     * one_tap_save value, so "5" gives 300000 ms. A missing list or a value that fails to parse
     * keeps the default.
     */
    private long getOneTapInterval() {
        CommList commList = UpdateListManager.getInstance().getCommList(40475);
        long interval = 180000;
        if (commList != null && commList.vctCommList != null) {
            try {
                // configured value is in minutes
                interval = Integer.parseInt((String) CommListParser.parse(commList).get("one_tap_save")) * 60 * 1000;
            } catch (Throwable th) {
            }
        }
        return interval;
    }

    /**
     * Stores the current time, which isInOneTapInterval measures against.
     */
    public void saveOneTapTime() {
        SharedPreferences preferences = FileStorage.getPreferences(KApplication.getInstance(), "battery_mode_file");
        if (preferences != null) {
            preferences.edit().putLong("battery_mode_one_tap", System.currentTimeMillis()).commit();
        }
    }

    /**
     * Uses the absolute difference, so a clock moved backwards also counts as inside the interval.
     * With no saved time (0), the difference is the full current time, so the result is false.
     */
    public boolean isInOneTapInterval() {
        long interval = getOneTapInterval();
        long lastTime = FileStorage.getPreferences(KApplication.getInstance(), "battery_mode_file").getLong("battery_mode_one_tap", 0L);
        return Math.abs(System.currentTimeMillis() - lastTime) < interval;
    }

    /**
     * The flag is kept in its own preference file, separate from battery_mode_file.
     */
    public void setSuperModeTipShown() {
        SharedPreferences preferences = FileStorage.getPreferences(KApplication.getInstance(), "battery_tip_super_mode");
        if (preferences != null) {
            preferences.edit().putBoolean("battery_tip_super_mode", true).commit();
        }
    }

    public boolean isSuperModeTipShown() {
        return FileStorage.getPreferences(KApplication.getInstance(), "battery_tip_super_mode").getBoolean("battery_tip_super_mode", false);
    }

    public BatteryModeBean getCurrentMode() {
        return this.currentMode;
    }

    /**
     * Extension times for one-tap and for modes are kept under separate keys; after one is
     * written, the cached total is recomputed from both.
     */
    public void saveExtendTime(long time, boolean oneTap) {
        SharedPreferences preferences = FileStorage.getPreferences(KApplication.getInstance(), "battery_mode_file");
        if (preferences != null) {
            if (oneTap) {
                preferences.edit().putLong("battery_extend_time_one_tap", time).commit();
            } else {
                preferences.edit().putLong("battery_extend_time_mode", time).commit();
            }
        }
        this.extendTime = getTotalExtendTime();
    }

    /**
     * Example: a one-tap value of 600000 and a mode value of 1200000 give 1800000.
     */
    public long getTotalExtendTime() {
        SharedPreferences preferences = FileStorage.getPreferences(KApplication.getInstance(), "battery_mode_file");
        if (preferences != null) {
            this.extendTime = preferences.getLong("battery_extend_time_one_tap", 0L);
            this.extendTime = preferences.getLong("battery_extend_time_mode", 0L) + this.extendTime;
        }
        return this.extendTime;
    }

    public long getOneTapExtendTime() {
        SharedPreferences preferences = FileStorage.getPreferences(KApplication.getInstance(), "battery_mode_file");
        if (preferences != null) {
            return preferences.getLong("battery_extend_time_one_tap", 0L);
        }
        return 0L;
    }

    /**
     * Gives 10, 20 or 30 for modes 1, 2 or 3, but only when the S08 config flag is on. Otherwise,
     * or when no mode is chosen, it gives 0.
     */
    public int getModeWeight() {
        int weight = 0;
        if (ConfigStore.getBoolean(KApplication.getInstance(), "S08", false) && this.currentMode != null && -1 != this.currentMode.getBatteryModeId()) {
            if (1 == this.currentMode.getBatteryModeId()) {
                weight = 10;
            }
            if (2 == this.currentMode.getBatteryModeId()) {
                weight = 20;
            }
            if (3 == this.currentMode.getBatteryModeId()) {
                weight = 30;
            }
        }
        return weight;
    }
}
