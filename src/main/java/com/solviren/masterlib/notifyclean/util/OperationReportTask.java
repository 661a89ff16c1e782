package com.solviren.masterlib.notifyclean.util;

import com.solviren.common.thread.ManagedThread;
import com.solviren.masterlib.notifyclean.beans.ActionRecordEntity;
import com.solviren.masterlib.notifyclean.beans.NotificationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Records a user operation on collected notifications: when the user permits reports, one action
 * record per notification, in the store of the floating window or of the notification list.
 */
class OperationReportTask extends ManagedThread {
    private final List records;
    private final boolean isFloat;
    private final int selectType;
    private final boolean permitted;

    OperationReportTask(List records, boolean isFloat, int selectType, boolean permitted) {
        this.records = records;
        this.isFloat = isFloat;
        this.selectType = selectType;
        this.permitted = permitted;
    }

    @Override
    public void run() {
        if (!permitted) {
            return;
        }
        List entities = new ArrayList();
        long now = System.currentTimeMillis();
        for (Object o : records) {
            NotificationBean bean = (NotificationBean) o;
            if (bean != null && bean.getPackageName() != null) {
                entities.add(new ActionRecordEntity(bean.getPackageName(), false, 0, selectType, now));
            }
        }
        if (isFloat) {
            NotifyCleanStatistics.saveFloatRecords(entities);
        } else {
            NotifyCleanStatistics.saveNotifyRecords(entities);
        }
    }
}
