// Stand-in for TMS SDK plumbing (Tencent, renamed; no registry serves it), written from its callers.
package newpackage.com.tmsdk.common;

import android.content.Context;

/**
 * A manager that ManagerRegistry makes once and keeps: strongly for cache mode 1, weakly for 0.
 */
public abstract class AbstractManager {

    public abstract void onCreate(Context context);

    public int getCacheMode() {
        return 1;
    }
}
