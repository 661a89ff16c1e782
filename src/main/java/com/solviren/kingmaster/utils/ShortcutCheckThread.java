/*
 * Reinstalls the acceleration shortcut when the launcher's favorites show no entry with its name
 * and this package as icon package: remove, wait two seconds, add.
 */
package com.solviren.kingmaster.utils;

import com.solviren.common.thread.ManagedThread;
import com.solviren.common.utils.pm.AppContext;
import com.solviren.master.app.KMApplication;
import com.kingstudio.purify.R;

final class ShortcutCheckThread extends ManagedThread {
    @Override
    public void run() {
        if (!(Boolean.valueOf(ShortcutUtil.isShortcutInstalled(AppContext.getResources().getString(R.string.shortcut_acceleration_shortut_name), KMApplication.getContext().getApplicationInfo().packageName)))) {
            ShortcutUtil.removeAccelerationShortcut();
            try {
                // An interrupt only cuts the wait short; the add below still runs.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
            }
            ShortcutUtil.addAccelerationShortcut();
        }
    }
}
