/*
 * Receives the selected mode, or null when none was ever saved.
 */
package com.solviren.master.main.ui.page.layer.mode;

import com.solviren.master.main.ui.page.layer.bean.BatteryModeBean;

public interface ModeLoadCallback {
    void onModeLoaded(BatteryModeBean batteryModeBean);
}
