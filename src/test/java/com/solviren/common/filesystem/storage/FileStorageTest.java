package com.solviren.common.filesystem.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.solviren.common.filesystem.storage.file.StorageFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileStorageTest {

    @Test
    public void preferencesKeepAValueAcrossInstances() {
        Context context = RuntimeEnvironment.getApplication();
        FileStorage.getPreferences(context, "tombstone").edit().putLong("k", 42L).commit();
        assertEquals(42L, FileStorage.getSharedPreferences(context, "tombstone").getLong("k", 0L));
        assertEquals(0L, FileStorage.getPreferences(context, "other").getLong("k", 0L));
    }

    @Test
    public void objectFileKeepsAnObjectAcrossInstances() {
        String path = new File(RuntimeEnvironment.getApplication().getFilesDir(), "d/notify_quick").getPath();
        ArrayList<String> types = new ArrayList<String>(Arrays.asList("wifi", "data"));
        FileStorage.open(path).write(types);
        assertEquals(types, FileStorage.forPath(path).read());
        StorageFile file = FileStorage.getObjectStore(path);
        file.delete();
        assertFalse(file.exists());
        assertNull(file.readObject());
    }
}
