package com.solviren.masterlib.toolbox.perimission.report;

import com.solviren.common.app.KApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

/**
 * Serializable objects cached in files under the app's files directory, each file holding a map
 * of keys to objects.
 */
public class ObjectCacheStore {
    private static File getFile(String fileName) {
        return new File(KApplication.getAppContext().getFilesDir(), fileName);
    }

    private static HashMap readMap(File file) {
        if (file.exists()) {
            try {
                FileInputStream fileIn = new FileInputStream(file);
                try {
                    ObjectInputStream in = new ObjectInputStream(fileIn);
                    Object object = in.readObject();
                    if (object instanceof HashMap) {
                        return (HashMap) object;
                    }
                } finally {
                    fileIn.close();
                }
            } catch (Throwable e) {
            }
        }
        return new HashMap();
    }

    public static synchronized boolean save(Object object, String fileName, String key) {
        File file = getFile(fileName);
        HashMap map = readMap(file);
        map.put(key, object);
        try {
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
            try {
                out.writeObject(map);
            } finally {
                out.close();
            }
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /** The object saved under key, or null. */
    public static synchronized Object load(String fileName, String key) {
        return readMap(getFile(fileName)).get(key);
    }

    public static synchronized void delete(String fileName) {
        getFile(fileName).delete();
    }
}
