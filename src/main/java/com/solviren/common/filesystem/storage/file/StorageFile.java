package com.solviren.common.filesystem.storage.file;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * One file that holds one serialized object.
 */
public class StorageFile {
    private final File file;

    public StorageFile(File file) {
        this.file = file;
    }

    public boolean exists() {
        return file.isFile();
    }

    public boolean delete() {
        return file.delete();
    }

    /** The stored object, or null when the file is missing or unreadable. */
    public synchronized Object read() {
        if (!file.isFile())
            return null;
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new BufferedInputStream(new FileInputStream(file)));
            return in.readObject();
        } catch (Throwable e) {
            return null;
        } finally {
            try {
                if (in != null)
                    in.close();
            } catch (Throwable e) {
            }
        }
    }

    /** Replaces the file's content by the object; false when it can't be written. */
    public synchronized boolean write(Object object) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists())
            parent.mkdirs();
        File tmp = new File(file.getPath() + ".tmp");
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(tmp)));
            out.writeObject(object);
            out.close();
            out = null;
            return tmp.renameTo(file);
        } catch (Throwable e) {
            tmp.delete();
            return false;
        } finally {
            try {
                if (out != null)
                    out.close();
            } catch (Throwable e) {
            }
        }
    }

    public Object readObject() {
        return read();
    }

    public boolean writeObject(Object object) {
        return write(object);
    }
}
