/*
 * Applies a freshly loaded record list. It ends the layout's loading state, replaces the layout's
 * records with the given ones and sorts them through getSortMyRecords. The result goes to the
 * record handler as message 1, which refills the adapter.
 */
package com.solviren.masterlib.notifycenter.ui.notification;

import android.os.Message;

import com.solviren.kingmaster.service.notifyclean.NotificationRecord;

import java.util.Iterator;
import java.util.List;

class UpdateRecordsRunnable implements Runnable {

    final LoadRecordsTask task;
    final List records;

    UpdateRecordsRunnable(LoadRecordsTask loadTask, List list) {
        task = loadTask;
        records = list;
    }

    public void run() {
        List list;
        task.layout.loading = false;
        // The layout's own collection is cleared and refilled, so the loaded list object itself is
        // never stored in the layout.
        task.layout.records.clear();
        NotificationRecord record;
        for (Iterator iterator = records.iterator(); iterator.hasNext(); task.layout.records
                .add(record))
            record = (NotificationRecord) iterator.next();

        list = task.layout.getSortMyRecords();
        // Message.obtain takes a pooled message. The adapter changes only when RecordHandler
        // handles that message.
        Message.obtain(task.layout.recordHandler, 1, list).sendToTarget();
    }
}
