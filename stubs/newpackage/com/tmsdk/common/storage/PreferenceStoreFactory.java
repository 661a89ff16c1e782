// Stand-in for the TMS SDK's store factory (not served by any registry).
package newpackage.com.tmsdk.common.storage;

import android.content.Context;
import android.content.SharedPreferences;

import newpackage.meri.service.PreferenceStore;

/**
 * Makes a PreferenceStore over the app's SharedPreferences file of that name.
 */
public final class PreferenceStoreFactory {
    public static PreferenceStore create(Context context, final String name) {
        final SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return new PreferenceStore() {
            @Override
            public String getString(String key, String defValue) {
                return prefs.getString(key, defValue);
            }

            @Override
            public boolean putString(String key, String value) {
                return prefs.edit().putString(key, value).commit();
            }
        };
    }
}
