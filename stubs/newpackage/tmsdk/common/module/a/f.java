// Stand-in for the TMS SDK's package-size manager (not served by any registry), under its
// obfuscated name.
package newpackage.tmsdk.common.module.a;

import android.content.Context;

import newpackage.pelmelix.common.manager.BaseManager;

/**
 * Holds the package-size provider of the app.
 */
public final class f extends BaseManager {
    private a_2 provider;

    @Override
    public void init(Context context) {
        provider = new a_2(context);
    }

    public a_2 a() {
        return provider;
    }
}
