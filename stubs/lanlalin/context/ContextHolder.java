// Stand-in for the cloud SDK's context holder (no registry serves it).
package lanlalin.context;

import android.content.Context;

import pelmelix.common.PELMELIXContext;

/**
 * The SDK's view of the host application's context.
 */
public final class ContextHolder {
    public static Context getContext() {
        return PELMELIXContext.getApplicaionContext();
    }
}
