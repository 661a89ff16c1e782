package com.solviren.masterlib.notifyclean.util;

import com.solviren.common.thread.ManagedThread;
import com.solviren.masterlib.notifyclean.beans.NotificationBean;
import com.solviren.masterlib.notifyclean.beans.RecordKey;
import com.solviren.masterlib.notifyclean.beans.SimpleRecord;

import java.util.List;

/**
 * Counts the given collected notifications into the kept records (one per package and
 * notification id), which the next statistics upload sends.
 */
class RecordUploadTask extends ManagedThread {
    private final List records;

    RecordUploadTask(List records) {
        this.records = records;
    }

    @Override
    public void run() {
        if (records == null) {
            return;
        }
        NotifyRecordCache cache = NotifyRecordCache.getInstance();
        for (Object o : records) {
            NotificationBean bean = (NotificationBean) o;
            if (bean == null || bean.getRecord() == null) {
                continue;
            }
            RecordKey key = new RecordKey(bean.getPackageName(), bean.getRecord().id);
            SimpleRecord record = cache.getRecord(key);
            if (record == null) {
                record = new SimpleRecord(bean.getPackageName(), 0, 0, 0);
            }
            record.count++;
            record.time = System.currentTimeMillis();
            cache.putRecord(key, record);
        }
        cache.save();
    }
}
