/*
 * Maps an integer type to the Intent to launch for it.
 */
package com.solviren.masterlib.notifycenter.notifydex.interfaces;

import android.content.Intent;

public interface IntentProvider {
    Intent getIntent(int type);
}
