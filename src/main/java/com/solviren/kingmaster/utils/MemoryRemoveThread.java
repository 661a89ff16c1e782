/*
 * Background thread that asks the launcher to remove the main shortcut.
 */
package com.solviren.kingmaster.utils;

import com.solviren.common.thread.ManagedThread;

final class MemoryRemoveThread extends ManagedThread {
  @Override
  public void run() {
    ShortcutUtil.removeMainShortcut();
  }
}
