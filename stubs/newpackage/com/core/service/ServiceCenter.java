// Stand-in for the TMS SDK's service center (not served by any registry).
package newpackage.com.core.service;

import newpackage.meri.service.PreferenceService;

/**
 * Looks SDK services up by id. Id 9 is the preference service; other ids have no service here.
 */
public final class ServiceCenter {
    private static final PreferenceService PREFERENCES = new PreferenceService();

    public static Object getService(int id) {
        return id == 9 ? PREFERENCES : null;
    }
}
