/*
 * Background thread that removes the main shortcut, waits two seconds, then adds it back.
 */
package com.solviren.kingmaster.utils;

import com.solviren.common.thread.ManagedThread;

final class MemoryResetThread extends ManagedThread {
  @Override
  public void run() {
    ShortcutUtil.removeMainShortcut();
    try {
      Thread.sleep(2000L);
    } catch (InterruptedException e) {
    }
    ShortcutUtil.addMainShortcut();
  }
}
