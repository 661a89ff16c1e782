/*
 * Sends one SuiReporter report of an action code and string arguments on its own ManagedThread, as
 * started by ThemeManager.report.
 */
package com.solviren.masterlib.notifycenter.theme.manager;

import com.solviren.common.thread.ManagedThread;
import com.solviren.masterlib.helper.SuiReporter;

class ReportTask extends ManagedThread {

   final ThemeManager owner;
   final int         action;
   final String[]    args;

   ReportTask(ThemeManager owner, int action, String[] args) {
      super();
      this.owner = owner;
      this.action = action;
      this.args = args;
   }

   @Override
   public void run() {
      SuiReporter.reportSui(action, args);
   }
}
