/*
 * Runnable that hands one string, the push message id from MyFirebaseMessagingService, to
 * ReportSender's reportEvent when a background executor runs it.
 */
package com.solviren.master.firebaseservice;

import com.solviren.masterlib.shark.report.ReportSender;

class SharkReportTask implements Runnable {

    SharkReportTask(MyFirebaseMessagingService service, String token) {
        this.service = service;
        this.token = token;
    }

    final MyFirebaseMessagingService service;
    final String token;
    @Override
    public void run() {
        ReportSender.getInstance().reportEvent(token);
    }
}
