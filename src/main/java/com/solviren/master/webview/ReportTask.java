/*
 * Thread task that reports the given names with the request code through SuiReporter.reportSui.
 */
package com.solviren.master.webview;

import com.solviren.common.thread.ManagedThread;
import com.solviren.masterlib.helper.SuiReporter;

class ReportTask extends ManagedThread {
   final TaskIdPage host;
   final String[] names;
   final int requestCode;

   ReportTask(TaskIdPage host, String[] names, int requestCode) {
      this.host = host;
      this.names = names;
      this.requestCode = requestCode;
   }

   @Override
   public void run() {
      SuiReporter.reportSui(this.requestCode, this.names);
   }
}
