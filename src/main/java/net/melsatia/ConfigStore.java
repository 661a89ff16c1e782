/*
 * Int and long key-value storage whose put methods return a success flag.
 */
package net.melsatia;

public interface ConfigStore {
	boolean putInt(String key, int value);
	int getInt(String key, int defValue);
	boolean putLong(String key, long value);
	long getLong(String key, long defValue);
}
