/*
 * Abstract Android Service base with two static maps that start empty, and a nested TipsReceiver
 * whose handleReceive does nothing with the intents it gets.
 */
package newpackage.pelmelix.common;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

import newpackage.com.tmsdk.common.BaseTMSReceiver;

public abstract class TMSService extends Service
{

    /**
     * Static, so one map is shared by every instance of every subclass in the process.
     */
    private static final HashMap handlers = new HashMap();
    private static final HashMap receivers = new HashMap();

    public static class TipsReceiver extends BaseTMSReceiver {

        @Override
        public void handleReceive(Context context, Intent intent) {

        }
    }
}
