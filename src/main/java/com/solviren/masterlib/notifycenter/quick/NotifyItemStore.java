/*
 * Collections owned by one NotifyCenterManager: the current items, held both as a list and by
 * handler id, plus waiting and pending cloud records and items queued for removal. The fields are
 * package-private, and the list and map stay in step only when items go through addItem and
 * removeItem.
 */
package com.solviren.masterlib.notifycenter.quick;

import com.solviren.masterlib.notifycenter.notifydex.NotifyItem;
import com.solviren.masterlib.notifycenter.notifydex.cloud.CloudItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class NotifyItemStore {
    final NotifyCenterManager owner;

    /**
     * Items in insertion order; itemsByKey maps each item's handler id to the same item.
     */
    List items;
    HashMap itemsByKey;
    List waitingRecords;
    List pendingRecords;
    List pendingRemovals;

    NotifyItemStore(NotifyCenterManager owner) {
        this.owner = owner;
        this.items = new ArrayList();
        this.itemsByKey = new HashMap();
        this.waitingRecords = new ArrayList();
        this.pendingRecords = new ArrayList();
        this.pendingRemovals = new ArrayList();
    }

    void addItem(NotifyItem item) {
        String itemId;
        if (item != null) {
            itemId = item.getHandler().getId();
            // Items with a null id are ignored, and a second item with an id already present is
            // dropped, so the first one kept wins.
            if (itemId != null && !this.itemsByKey.containsKey(itemId)) {
                this.items.add(item);
                this.itemsByKey.put(itemId, item);
            }
        }
    }

    final void clearItems() {
        this.items.clear();
        this.itemsByKey.clear();
    }

    void removeItem(NotifyItem item) {
        String itemId;
        if (item != null) {
            itemId = item.getHandler().getId();
            // Removal is keyed on the handler id; the list entry is removed by equals.
            if (itemId != null && this.itemsByKey.containsKey(itemId)) {
                this.itemsByKey.remove(itemId);
                this.items.remove(item);
            }
        }
    }

    void addWaitingRecord(CloudItem record) {
        // Null is rejected, and a record equal to one already present is not added again.
        if (record != null && !this.waitingRecords.contains(record)) {
            this.waitingRecords.add(record);
        }
    }

    final void removeCloudItem(CloudItem record) {
        this.waitingRecords.remove(record);
    }

    private void clearWaitingRecords() {
        this.waitingRecords.clear();
    }

    void addPendingRecord(CloudItem record) {
        // Unlike addWaitingRecord, a null record is accepted here; contains still keeps any value, null
        // included, from being added twice.
        if (this.pendingRecords != null && !this.pendingRecords.contains(record)) {
            this.pendingRecords.add(record);
        }
    }

    final void clearPendingRecords() {
        this.pendingRecords.clear();
    }

    final void addPendingRemoval(NotifyItem item) {
        // An item already queued is not queued again.
        if (this.pendingRemovals != null && !this.pendingRemovals.contains(item)) {
            this.pendingRemovals.add(item);
        }
    }

    final void clearPendingRemovals() {
        this.pendingRemovals.clear();
    }

    /**
     * Empties all five collections; the owner reference is kept.
     */
    final void clearAll() {
        clearItems();
        clearWaitingRecords();
        clearPendingRecords();
        clearPendingRemovals();
    }
}
