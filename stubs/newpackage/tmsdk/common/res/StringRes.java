// Stand-in for TMS SDK plumbing (Tencent, renamed; no registry serves it), written from its callers.
package newpackage.tmsdk.common.res;

import android.content.Context;

import pelmelix.common.PELMELIXContext;

/**
 * The SDK's texts, looked up by resource name among the app's strings.
 */
public class StringRes {

    /** Returns the name itself when the app has no string of that name. */
    public static String getString(String name) {
        Context context = PELMELIXContext.getApplicaionContext();
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id != 0 ? context.getString(id) : name;
    }
}
