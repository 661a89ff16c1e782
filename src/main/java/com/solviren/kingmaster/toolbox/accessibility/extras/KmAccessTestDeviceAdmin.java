package com.solviren.kingmaster.toolbox.accessibility.extras;

import android.app.admin.DeviceAdminReceiver;

/**
 * The app's device admin. It asks for no policy: the pure-mode check only reads whether the user
 * made the app a device admin.
 */
public class KmAccessTestDeviceAdmin extends DeviceAdminReceiver {
}
