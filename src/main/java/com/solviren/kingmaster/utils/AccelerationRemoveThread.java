/*
 * Background thread that asks the launcher to remove the acceleration shortcut.
 */
package com.solviren.kingmaster.utils;

import com.solviren.common.thread.ManagedThread;

final class AccelerationRemoveThread extends ManagedThread {
  @Override
  public void run() {
    ShortcutUtil.removeAccelerationShortcut();
  }
}
