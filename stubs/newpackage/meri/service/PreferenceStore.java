// Stand-in for the TMS SDK's key-value store interface (not served by any registry).
package newpackage.meri.service;

/**
 * A named key-value store; getters return the given default when the key is absent.
 */
public interface PreferenceStore {
    String getString(String key, String defValue);

    boolean putString(String key, String value);
}
