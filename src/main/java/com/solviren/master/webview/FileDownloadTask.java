/*
 * Thread task that downloads with the key ResolveDownloadTask worked out and reports to the owning
 * bridge. It passes the file's absolute path on success, or the error "download fail" when
 * downloadImage returns null; both reports carry the original url and type.
 */
package com.solviren.master.webview;

import java.io.File;

import com.solviren.common.thread.ManagedThread;

class FileDownloadTask extends ManagedThread {
   final ResolveDownloadTask task;
   final String key;

   FileDownloadTask(ResolveDownloadTask task, String key) {
      this.task = task;
      this.key = key;
   }

   @Override
   public void run() {
      File file = this.task.owner.downloadImage(this.key);
      if(file == null) {
         this.task.owner.callbackError(this.task.url, this.task.type, "download fail");
      } else {
         this.task.owner.callbackSuccess(this.task.url, this.task.type, file.getAbsolutePath());
      }

   }
}
