// Stand-in for TMS SDK plumbing (Tencent, renamed; no registry serves it), written from its callers.
package pelmelix.common;

import android.content.Context;

import com.solviren.common.app.KApplication;

/**
 * The SDK's view of the host application's context.
 */
public class PELMELIXContext {

    public static Context getApplicaionContext() {
        return KApplication.getAppContext();
    }
}
