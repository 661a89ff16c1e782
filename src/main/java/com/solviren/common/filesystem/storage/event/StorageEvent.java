package com.solviren.common.filesystem.storage.event;

import java.io.Serializable;
import java.util.Arrays;

/**
 * One stored statistics event: its id, the time it happened and its parameter values.
 */
public class StorageEvent implements Serializable {
    private static final long serialVersionUID = 1L;

    public final int id;
    public final long time;
    public String[] values;
    /** Tells events apart: equal for events of the same id, time and values. */
    public final long key;
    /** Set on a record that already merges several samples. */
    public final boolean merged;

    public StorageEvent(int id, long time, String[] values) {
        this(id, time, values, false);
    }

    public StorageEvent(int id, long time, String[] values, boolean merged) {
        this.id = id;
        this.time = time;
        this.values = values;
        this.merged = merged;
        this.key = ((long) id << 32) ^ time * 31 ^ Arrays.hashCode(values);
    }

    public String[] getData() {
        return values;
    }

    /** The form in which the report sender uploads this event: a copy of it. */
    public StorageEvent toUploadData() {
        return new StorageEvent(id, time, values == null ? null : values.clone(), merged);
    }
}
