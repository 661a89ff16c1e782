/*
 * Keeps a process-wide map from RecordKey to SimpleRecord, backed by the file nchr.dat. persisted
 * holds the XXTEA_OLD-encrypted string form of each pair and records holds the parsed objects;
 * putRecord updates both, and only save writes persisted to disk. NotifyReporter reads the records
 * to build upload entries and empties the cache through clear.
 */
package com.solviren.masterlib.notifyclean.util;

import com.solviren.common.app.KApplication;
import com.solviren.common.utils.encode.CryptorFactory;
import com.solviren.masterlib.notifyclean.beans.RecordKey;
import com.solviren.masterlib.notifyclean.beans.SimpleRecord;

import java.util.HashMap;
import java.util.Map;

/**
 * 记录缓存
 *
 */
public class NotifyRecordCache {
    private static NotifyRecordCache instance = null;
    /**
     * Encrypted key and value strings exactly as stored in the file.
     */
    private HashMap persisted;

    private HashMap records;

    public static synchronized NotifyRecordCache getInstance() {
        if (instance != null) {
            return instance;
        } else {
            synchronized (NotifyRecordCache.class) {
                if (instance != null) {
                    return instance;
                } else {
                    instance = new NotifyRecordCache();
                    return instance;
                }
            }
        }
    }

    private NotifyRecordCache() {
        loadRecords();
    }

    /**
     * Reloads persisted from the file, then decrypts and parses each pair; a pair whose decryption
     * throws or whose parse returns null is skipped. records is created once and only added to, so
     * entries put but not yet saved stay in memory.
     */
    private void loadRecords() {
        persisted = (HashMap) NotifyFileStore.readObject(KApplication.getAppContext(),
                "nchr.dat");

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
                        .decrypt("PLACEHOLDER_RECORD_KEY", entry.getKey());
                String value = CryptorFactory
                        .getCryptor(
                                CryptorFactory.TYPE_WITH_KEY.XXTEA_OLD)
                        .decrypt("PLACEHOLDER_RECORD_KEY", entry.getValue());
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
     * Looks only at memory; it does not reread the file as getRecords does.
     */
    public SimpleRecord getRecord(RecordKey key) {
        return (SimpleRecord) records.get(key);
    }

    /**
     * Key and record are stored encrypted by their toString output, which RecordKey.parse and
     * SimpleRecord.parse must read back in loadRecords. If encryption throws, the pair stays in
     * memory only.
     */
    public void putRecord(RecordKey key, SimpleRecord simpleRecord) {
        records.put(key, simpleRecord);

        try {

            String key_encode = CryptorFactory
                    .getCryptor(
                            CryptorFactory.TYPE_WITH_KEY.XXTEA_OLD)
                    .encrypt("PLACEHOLDER_RECORD_KEY", key.toString());

            String value_encode = CryptorFactory
                    .getCryptor(
                            CryptorFactory.TYPE_WITH_KEY.XXTEA_OLD)
                    .encrypt("PLACEHOLDER_RECORD_KEY", simpleRecord.toString());
            persisted.put(key_encode, value_encode);
        } catch (Throwable e) {
        }
    }

    /**
     * Writes on the calling thread.
     */
    public void save() {
        NotifyFileStore.writeObject(KApplication.getAppContext(), "nchr.dat", persisted);
    }

    /**
     * Empties the persisted map, the records in memory and the file.
     */
    public void clear() {
        persisted.clear();
        records.clear();
        save();
    }
}
