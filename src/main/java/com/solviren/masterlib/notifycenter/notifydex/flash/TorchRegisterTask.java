/*
 * Registers the torch callback with the controller's CameraManager. Passing a null handler means
 * callbacks run on the looper of the thread that calls run.
 */
package com.solviren.masterlib.notifycenter.notifydex.flash;

import android.hardware.camera2.CameraManager;

class TorchRegisterTask implements Runnable {

	final FlashController owner;
	final CameraManager.TorchCallback callback;

	TorchRegisterTask(FlashController controller, CameraManager.TorchCallback callback) {
		owner = controller;
		this.callback = callback;
	}

	@Override
	public void run() {
		owner.cameraManager.registerTorchCallback(callback, null);
	}

}
