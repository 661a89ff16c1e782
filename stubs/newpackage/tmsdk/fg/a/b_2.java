// Stand-in for a part of the TMS clean SDK (Tencent, renamed; no registry serves it) that the first commit lacks, written from its callers.
package newpackage.tmsdk.fg.a;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out the one instance of each manager class of the clean SDK, made on first request.
 */
public final class b_2 {

    private static final Map INSTANCES = new HashMap();

    private b_2() {
    }

    public static synchronized Object a(Class managerClass) {
        Object manager = INSTANCES.get(managerClass);
        if (manager == null) {
            try {
                manager = managerClass.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("no manager " + managerClass.getName(), e);
            }
            INSTANCES.put(managerClass, manager);
        }
        return manager;
    }
}
