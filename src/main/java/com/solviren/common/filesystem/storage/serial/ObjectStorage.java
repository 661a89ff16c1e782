package com.solviren.common.filesystem.storage.serial;

import com.solviren.common.filesystem.storage.file.StorageFile;

import java.io.File;

/**
 * Reads and writes one serialized object per file.
 */
public final class ObjectStorage {
    private ObjectStorage() {
    }

    public static Object readObject(File file) {
        return new StorageFile(file).read();
    }

    public static boolean writeObject(Object object, File file) {
        return new StorageFile(file).write(object);
    }
}
