package com.solviren.common.filesystem.storage.event;

import com.solviren.common.filesystem.storage.file.StorageFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * The stored statistics events of the app, kept in one file so they outlive the process until
 * they are uploaded and cleared.
 */
public class EventStore {
    private final StorageFile file;
    private ArrayList<StorageEvent> events;

    public EventStore(File file) {
        this.file = new StorageFile(file);
    }

    private ArrayList<StorageEvent> events() {
        if (events == null) {
            Object stored = file.read();
            events = stored instanceof ArrayList ? (ArrayList<StorageEvent>) stored : new ArrayList<StorageEvent>();
        }
        return events;
    }

    private void save() {
        file.write(events());
    }

    /** Loads the stored events. */
    public synchronized void load() {
        events();
    }

    public synchronized void addEvent(StorageEvent event) {
        if (event == null)
            return;
        events().add(event);
        save();
    }

    public void post(StorageEvent event) {
        addEvent(event);
    }

    public void add(StorageEvent event) {
        addEvent(event);
    }

    public void addRecord(StorageEvent event) {
        addEvent(event);
    }

    /**
     * Counts an event: a stored event of this id whose first keyLength values equal keys gets
     * the increment added to its value at keyLength; without one, the event is stored.
     */
    public synchronized void addEvent(int id, String[] keys, int keyLength, int increment, StorageEvent event) {
        for (StorageEvent stored : events()) {
            String[] v = stored.values;
            if (stored.id != id || v == null || v.length <= keyLength)
                continue;
            if (Arrays.equals(Arrays.copyOf(v, keyLength), Arrays.copyOf(keys, keyLength))) {
                long count;
                try {
                    count = Long.parseLong(v[keyLength]);
                } catch (NumberFormatException e) {
                    count = 0;
                }
                v[keyLength] = String.valueOf(count + increment);
                save();
                return;
            }
        }
        addEvent(event);
    }

    public void addRecord(int id, String[] keys, int keyLength, int increment, StorageEvent event) {
        addEvent(id, keys, keyLength, increment, event);
    }

    /** The stored events of the id, oldest first. */
    public synchronized List getEvents(int id) {
        List<StorageEvent> list = new ArrayList<StorageEvent>();
        for (StorageEvent event : events()) {
            if (event.id == id)
                list.add(event);
        }
        return list;
    }

    public List getPendingEvents(int id) {
        return getEvents(id);
    }

    public List getRecords(int id) {
        return getEvents(id);
    }

    /** All stored events. */
    public synchronized List getAllEvents() {
        return new ArrayList<StorageEvent>(events());
    }

    public synchronized void clearEvents(int id) {
        for (Iterator<StorageEvent> it = events().iterator(); it.hasNext(); ) {
            if (it.next().id == id)
                it.remove();
        }
        save();
    }

    public void clearRecords(int id) {
        clearEvents(id);
    }

    public synchronized void clearAll() {
        events().clear();
        save();
    }
}
