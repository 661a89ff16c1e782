/*
 * Records timestamped statistics in two preference stores taken from service 9 of ServiceCenter.
 * actionStats holds serialized StatsRecord entries per integer key, and stringStats holds
 * timestamped text entries. recordAction appends to a key's log, recordCount replaces it with a
 * single entry, and recordString appends text. Keys are the decimal form of the int. The static
 * entry points reach the stores through the lazily created singleton.
 */
package newpackage.pelmelix.common.stats;

import android.content.Context;

import java.util.ArrayList;

import newpackage.com.core.service.ServiceCenter;
import newpackage.meri.service.PreferenceService;
import newpackage.meri.service.PreferenceStore;

import pelmelix.common.PELMELIXContext;

public final class StatsManager {
    static volatile StatsManager instance;
    PreferenceService statsService;

    StatsManager(Context context) {
        this.statsService = (PreferenceService) ServiceCenter.getService(9);
    }

    /**
     * Double-checked locking on the volatile instance, so the first caller builds it.
     */
    public static StatsManager getInstance() {
        if (instance == null) {
            synchronized (StatsManager.class) {
                if (instance == null) {
                    instance = new StatsManager(PELMELIXContext.getApplicaionContext());
                }
            }
        }

        return instance;
    }

    PreferenceStore actionStats() {
        return this.statsService.getStore("actionStats");
    }

    PreferenceStore stringStats() {
        return this.statsService.getStore("stringStats");
    }

    public static void recordAction(int k) {
        getInstance().appendRecord(k, 0);
    }

    public static void recordCount(int k) {
        getInstance().writeRecord(k, 0);
    }

    void appendRecord(int k, int v) {
        String key = keyOf(k);
        long timestamp = System.currentTimeMillis();
        PreferenceStore prefOfAction = this.actionStats();
        String oldRecords = prefOfAction.getString(key, null);
        // Only the old log's length is checked. A log of 8192 chars still takes one more record,
        // and one of 8193 takes none: new records are dropped, not rotated.
        if (oldRecords == null || oldRecords.length() <= 8192) {
            ArrayList recordLog = new ArrayList();
            StatsRecord record = new StatsRecord();
            record.key = k;
            record.timestamp = timestamp;
            record.count = 1;
            record.value = v;
            recordLog.add(record);
            String logs = serialize(recordLog);
            if (logs != null) {
                StringBuilder builder = new StringBuilder();
                // With no previous log, the stored value is just the new record.
                if (oldRecords != null) {
                    builder.append(oldRecords);
                }

                builder.append(logs);
                prefOfAction.putString(key, builder.toString());
            }
        }

    }

    /**
     * Replaces whatever the key held with a single record, so the stored value holds one entry
     * with count 1.
     */
    void writeRecord(int k, int v) {
        String key = keyOf(k);
        long timestamp = System.currentTimeMillis();
        PreferenceStore prefOfAction = this.actionStats();
        ArrayList recordLog = new ArrayList();
        StatsRecord record = new StatsRecord();
        record.key = k;
        record.timestamp = timestamp;
        record.count = 1;
        record.value = v;
        recordLog.add(record);
        String logs = serialize(recordLog);
        if (logs != null) {
            prefOfAction.putString(key, "" + logs);
        }

    }

    /**
     * Appends without reset, so earlier text for the type is kept.
     */
    public static void recordString(int type, String log) {
        PreferenceStore prefOfString = getInstance().stringStats();
        getInstance().appendString(prefOfString, type, log, false);
    }

    void appendString(PreferenceStore pref, int type, String text, boolean reset) {
        // Null or empty text writes nothing.
        if (text != null && text.length() > 0) {
            String key = keyOf(type);
            String oldTexts = pref.getString(key, null);
            // reset set to true discards the earlier text.
            if (oldTexts == null || reset) {
                oldTexts = "";
            }

            StringBuilder builder = new StringBuilder();
            builder.append(oldTexts);
            // Each entry is written as millis|text$, so a stored value is a chain of such entries.
            builder.append(System.currentTimeMillis());
            builder.append("|");
            builder.append(text);
            builder.append("$");
            // The limit applies to the whole new value. Once it would pass 16384 chars the entry
            // is dropped and the stored text stays as it was.
            if (builder.length() <= 16384) {
                pref.putString(key, builder.toString());
            }
        }

    }

    static String keyOf(int k) {
        return "" + k;
    }

    /**
     * Each record becomes timestamp&count; and &value goes before the semicolon only when value is
     * nonzero. For example, a record at 1000 with count 1 and value 0 yields 1000&1; and an empty
     * list yields an empty string.
     */
    public static String serialize(ArrayList logs) {
        StringBuffer buffer = new StringBuffer();

        for (int i = 0; i < logs.size(); ++i) {
            buffer.append(((StatsRecord) logs.get(i)).timestamp);
            buffer.append("&");
            buffer.append(((StatsRecord) logs.get(i)).count);
            if (((StatsRecord) logs.get(i)).value != 0) {
                buffer.append("&");
                buffer.append(((StatsRecord) logs.get(i)).value);
            }

            buffer.append(";");
        }

        return buffer.toString();
    }
}
