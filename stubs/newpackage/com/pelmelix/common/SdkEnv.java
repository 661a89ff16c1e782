// Stand-in for the TMS SDK's environment set-up (not served by any registry).
package newpackage.com.pelmelix.common;

import newpackage.pelmelix.common.ServiceLocator;

public final class SdkEnv {
    /**
     * Readies the SDK's network module before a cloud fetch.
     */
    public static void prepare() {
        ServiceLocator.getModule();
    }
}
