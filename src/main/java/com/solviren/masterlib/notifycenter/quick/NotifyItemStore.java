package com.solviren.masterlib.notifycenter.quick;

import com.solviren.masterlib.notifycenter.notifydex.NotifyItem;
import com.solviren.masterlib.notifycenter.notifydex.cloud.CloudItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Items are held twice, in a list for insertion order and in a map keyed by handler id; add and
 * remove change both so they stay in step.
 */
class NotifyItemStore {
    final NotifyCenterManager owner;

    List items;
    HashMap itemsByKey;
    List recordsA;
    List recordsB;
    List recordsC;

    NotifyItemStore(NotifyCenterManager owner) {
        this.owner = owner;
        this.items = new ArrayList();
        this.itemsByKey = new HashMap();
        this.recordsA = new ArrayList();
        this.recordsB = new ArrayList();
        this.recordsC = new ArrayList();
    }

    void addItem(NotifyItem item) {
        String itemId;
        if (item != null) {
            itemId = item.getHandler().getId();
            // Items with a null id are dropped, and an item whose id is already present is
            // ignored, so the first item added under an id wins.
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
            // Nothing is removed unless the id is present in the map.
            if (itemId != null && this.itemsByKey.containsKey(itemId)) {
                this.itemsByKey.remove(itemId);
                this.items.remove(item);
            }
        }
    }

    void addRecordA(CloudItem record) {
        if (record != null && !this.recordsA.contains(record)) {
            this.recordsA.add(record);
        }
    }

    final void removeCloudItem(CloudItem record) {
        this.recordsA.remove(record);
    }

    private void clearRecordsA() {
        this.recordsA.clear();
    }

    void addRecordB(CloudItem record) {
        // Unlike addRecordA, a null record is accepted here; contains still keeps any value, null
        // included, from being added twice.
        if (this.recordsB != null && !this.recordsB.contains(record)) {
            this.recordsB.add(record);
        }
    }

    final void clearRecordsB() {
        this.recordsB.clear();
    }

    final void addRecordC(NotifyItem item) {
        if (this.recordsC != null && !this.recordsC.contains(item)) {
            this.recordsC.add(item);
        }
    }

    final void clearRecordsC() {
        this.recordsC.clear();
    }

    final void clearAll() {
        clearItems();
        clearRecordsA();
        clearRecordsB();
        clearRecordsC();
    }
}
