// Stand-in for the TMS SDK's obfuscated manager access (not served by any registry).
package newpackage.tmsdk.common.manager;

import newpackage.pelmelix.common.manager.BaseManager;
import newpackage.pelmelix.common.manager.ManagerRegistry;

/**
 * The obfuscated name under which callers reach ManagerRegistry.
 */
public final class b_2 {
    public static BaseManager a(Class clazz) {
        return ManagerRegistry.getManager(clazz);
    }
}
