/*
 * Holds a second process-wide RecordKey to SimpleRecord map, kept in ncor.dat and encrypted with
 * its own key string. The layout matches NotifyRecordCache: persisted keeps the encrypted strings
 * as written to disk, and records holds the parsed pairs; putRecord fills both and save alone
 * touches the file. NotifyReporter turns each record's result parameters into upload entries and
 * empties the cache through clear.
 */
package com.solviren.masterlib.notifyclean.util;

import com.solviren.common.app.KApplication;
import com.solviren.common.utils.encode.CryptorFactory;
import com.solviren.masterlib.notifyclean.beans.RecordKey;
import com.solviren.masterlib.notifyclean.beans.SimpleRecord;

import java.util.HashMap;
import java.util.Map;

public class ResultRecordCache {

    private static ResultRecordCache instance = null;
    /**
     * Encrypted string pairs, the exact content written to ncor.dat.
     */
    private HashMap persisted;

    private HashMap records;

    public static synchronized ResultRecordCache getInstance() {
        if (instance != null) {
            return instance;
        } else {
            synchronized (ResultRecordCache.class) {
                if (instance != null) {
                    return instance;
                } else {
                    instance = new ResultRecordCache();
                    return instance;
                }
            }
        }
    }

    private ResultRecordCache() {
        loadRecords();
    }

    /**
     * Reads the file anew on every call, using an empty map when the read returns null. Pairs that
     * throw on decryption or parse to null are dropped, and records is not emptied here, so
     * unsaved entries survive a reload.
     */
    private void loadRecords() {
        persisted = (HashMap) NotifyFileStore.readObject(KApplication.getAppContext(),
                "ncor.dat");

        if (persisted == null) {
            persisted = new HashMap();
        }
        if (records == null) {
            records = new HashMap();
        }

        for (Map.Entry<String, String> entry : ((HashMap<String, String>) persisted)
                .entrySet()) {
            try {
                String key = CryptorFactory
                        .getCryptor(
                                CryptorFactory.TYPE_WITH_KEY.XXTEA_OLD)
                        .decrypt("PLACEHOLDER_RESULT_KEY", entry.getKey());
                String value = CryptorFactory
                        .getCryptor(
                                CryptorFactory.TYPE_WITH_KEY.XXTEA_OLD)
                        .decrypt("PLACEHOLDER_RESULT_KEY", entry.getValue());
                RecordKey recordKey = RecordKey.parse(key);
                SimpleRecord simpleRecord = SimpleRecord.parse(value);
                if (recordKey != null && simpleRecord != null) {
                    records.put(recordKey, simpleRecord);
                }
            } catch (Throwable e) {
            }
        }
    }

    public HashMap getRecords() {
        loadRecords();
        return records;
    }

    /**
     * Memory lookup only, without the file reload getRecords performs.
     */
    public SimpleRecord getRecord(RecordKey key) {
        return (SimpleRecord) records.get(key);
    }

    /**
     * The in-memory put happens first, so after a failed encryption the pair is still readable in
     * memory but never saved.
     */
    public void putRecord(RecordKey key, SimpleRecord simpleRecord) {
        records.put(key, simpleRecord);

        try {
            String key_encode = CryptorFactory
                    .getCryptor(
                            CryptorFactory.TYPE_WITH_KEY.XXTEA_OLD)
                    .encrypt("PLACEHOLDER_RESULT_KEY", key.toString());

            String value_encode = CryptorFactory
                    .getCryptor(
                            CryptorFactory.TYPE_WITH_KEY.XXTEA_OLD)
                    .encrypt("PLACEHOLDER_RESULT_KEY", simpleRecord.toString());
            persisted.put(key_encode, value_encode);
        } catch (Throwable e) {
        }
    }

    /**
     * Synchronous write of persisted; records itself is not written.
     */
    public void save() {
        NotifyFileStore.writeObject(KApplication.getAppContext(), "ncor.dat", persisted);
    }

    /**
     * Clears the file, the persisted map and the records in memory.
     */
    public void clear() {
        persisted.clear();
        records.clear();
        save();
    }
}
