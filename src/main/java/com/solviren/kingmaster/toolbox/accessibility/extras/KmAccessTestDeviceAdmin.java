package com.solviren.kingmaster.toolbox.accessibility.extras;

import android.app.admin.DeviceAdminReceiver;

/**
 * The app's device administrator. Pure mode's checks report whether the user has made it
 * active; it asks for no policy.
 */
public class KmAccessTestDeviceAdmin extends DeviceAdminReceiver {
}
