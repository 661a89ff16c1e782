/*
 * Storage contract that DualSimManager hands out; CloudDataService keeps encoded solutions,
 * timestamps and report times in it.
 */
package dualsim;

public interface KeyValueStore {
    long getLong(String key, long defaultValue);

    String getString(String key, String defaultValue);

    boolean getFlag(String key, int defaultValue);

    boolean putString2(String key, String value);

    boolean putLong2(String key, long value);
}
