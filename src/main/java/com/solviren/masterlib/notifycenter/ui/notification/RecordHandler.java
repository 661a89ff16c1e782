/*
 * Applies record changes to the layout's adapter, chosen by message code. Message 1 replaces the
 * adapter's items with the given list. Message 2 merges one NotificationRecord into the layout's
 * records and refreshes the adapter. Message 3 flags a reload and restarts the refresh thread. The
 * layout is held weakly, so messages that arrive after it is collected are dropped.
 */
package com.solviren.masterlib.notifycenter.ui.notification;

import android.os.Handler;
import android.os.Message;

import com.solviren.kingmaster.service.notifyclean.NotificationRecord;
import com.solviren.masterlib.notifycenter.adapter.NotifyCenterAdapter;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

final class RecordHandler extends Handler {

    /**
     * Weak, so queued messages do not keep the layout alive.
     */
    private WeakReference layoutRef;

    public RecordHandler(NotifyCenterListLayout layout) {
        layoutRef = new WeakReference(layout);
    }

    // 1: replace all items, 2: add or update one record, 3: reload records
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        NotifyCenterListLayout layout = null;
        if (layoutRef != null)
            layout = (NotifyCenterListLayout) layoutRef.get();

        if (layout == null)
            return;

        NotifyCenterAdapter adapter = layout.adapter;
        if (adapter == null)
            return;

        switch (msg.what) {
            case 1:
                List list = null;
                try {
                    // An obj that is not a List throws ClassCastException and is caught, so the
                    // message is ignored; a null obj also ends with no change.
                    list = (List) msg.obj;
                } catch (Throwable ignored) {
                }

                if (list != null) {
                    // Records that a full list has been delivered at least once.
                    layout.dataLoaded.set(true);
                    // clear and setItems run as one step under the same lock that the removal code
                    // holds, so the emptied adapter is never seen between the two calls.
                    synchronized (layout.recordLock) {
                        adapter.clear();
                        adapter.setItems(list);
                    }

                    adapter.notifyDataSetChanged();
                }
                break;

            case 2:
                NotificationRecord record = null;
                try {
                    record = (NotificationRecord) msg.obj;
                } catch (Throwable t) {
                }

                // Records the layout reports as its own are skipped.
                if (record != null && !layout.isOwnRecord(record)) {
                    Iterator iterator = layout.records.iterator();
                    boolean isNew = true;
                    for (; iterator.hasNext(); ) {
                        NotificationRecord existing = (NotificationRecord) iterator
                                .next();
                        // A match replaces the old record, and the loop stops at once, because
                        // iterating further after changing the list would break the iterator.
                        if (NotifyCenterListLayout.isSameRecord(record, existing)) {
                            isNew = false;
                            layout.records.remove(existing);
                            layout.records.add(record);
                            break;
                        }
                    }

                    // A new record changes the item set, so the adapter is rebuilt from the sorted
                    // records. A known record is refreshed in place through updateRecord.
                    if (isNew) {
                        layout.records.add(record);
                        List sortedList = layout.getSortMyRecords();

                        synchronized (layout.recordLock) {
                            adapter.clear();
                            adapter.setItems(sortedList);
                        }
                    } else {
                        synchronized (layout.recordLock) {
                            layout.updateRecord(record);
                        }
                    }
                }
                break;

            case 3:
                // With this flag set, LoadRecordsTask applies the fetched list even when
                // isRecordsChanged reports no difference.
                layout.needReload.set(true);
                layout.refreshThread.startThread();
                break;
        }
    }
}
