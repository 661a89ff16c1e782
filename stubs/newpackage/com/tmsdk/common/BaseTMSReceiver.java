// Stand-in for the TMS SDK's receiver base (not served by any registry).
package newpackage.com.tmsdk.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands each broadcast to handleReceive.
 */
public abstract class BaseTMSReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        handleReceive(context, intent);
    }

    public abstract void handleReceive(Context context, Intent intent);
}
