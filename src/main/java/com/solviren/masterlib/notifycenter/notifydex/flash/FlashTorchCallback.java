/*
 * Passes system torch-mode changes for camera id "0" to the controller's FlashCallback as
 * TURN_ON_DONE or TURN_OFF_DONE. Other camera ids, and a null callback, are ignored.
 */
package com.solviren.masterlib.notifycenter.notifydex.flash;

import android.hardware.camera2.CameraManager;
import android.text.TextUtils;

class FlashTorchCallback extends CameraManager.TorchCallback {

	final FlashController owner;

	FlashTorchCallback(FlashController controller) {
		owner = controller;
	}

	@Override
	public void onTorchModeChanged(String cameraId, boolean enabled) {
		if (TextUtils.equals(cameraId, "0")) {
			if (owner.callback != null) {
				if (enabled) {
					owner.callback.onStatusChanged(FlashCallback.TURN_ON_DONE);
				} else {
					owner.callback.onStatusChanged(FlashCallback.TURN_OFF_DONE);
				}
			}
		}
	}
}
