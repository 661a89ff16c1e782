package com.solviren.common.filesystem.storage.event;

import com.solviren.common.filesystem.storage.FileStorage;

/**
 * Where the app posts statistics events for a later upload: the app's one EventStore.
 */
public final class StorageEventBus {
    private StorageEventBus() {
    }

    public static EventStore getInstance() {
        return FileStorage.getEventStore();
    }

    public static EventStore getStore() {
        return FileStorage.getEventStore();
    }

    /** Loads the stored events now. */
    public static void init() {
        FileStorage.getEventStore().load();
    }
}
