package com.solviren.common.filesystem.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.solviren.common.app.KApplication;
import com.solviren.common.filesystem.storage.event.EventStore;
import com.solviren.common.filesystem.storage.file.StorageFile;

import java.io.File;
import java.util.List;

/**
 * The app's storage: named preference tables and object files.
 */
public class FileStorage {
    private static FileStorage instance;
    private static EventStore eventStore;
    private static Context eventContext;

    public static synchronized FileStorage getInstance() {
        if (instance == null)
            instance = new FileStorage();
        return instance;
    }

    /** The named preference table of the app. */
    public static SharedPreferences getPreferences(Context context, String name) {
        return context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getSharedPreferences(Context context, String name) {
        return getPreferences(context, name);
    }

    /** The object file at the path. */
    public static StorageFile open(String path) {
        return new StorageFile(new File(path));
    }

    public static StorageFile forPath(String path) {
        return open(path);
    }

    public static StorageFile getObjectStore(String path) {
        return open(path);
    }

    /** The stored statistics events (StorageEventBus posts there). */
    public static synchronized EventStore getEventStore() {
        Context context = KApplication.getAppContext();
        if (eventStore == null || eventContext != context) {
            eventStore = new EventStore(new File(context.getFilesDir(), "storage_events"));
            eventContext = context;
        }
        return eventStore;
    }

    /** The stored events that wait for the next report. */
    public List getReportItems() {
        return getEventStore().getAllEvents();
    }

    public void clearReportItems() {
        getEventStore().clearAll();
    }
}
