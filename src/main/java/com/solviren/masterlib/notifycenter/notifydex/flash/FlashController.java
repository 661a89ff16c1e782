/*
 * Turns the device torch on and off through one shared instance. On API level M and up, with a
 * CameraManager present, it calls setTorchMode on camera id "0". Otherwise it opens the legacy
 * Camera, adds a 1x1 overlay SurfaceView as its preview display, and runs preview in torch flash
 * mode. The working flag blocks overlapping calls, and results go to the FlashCallback given to
 * setCallback. PreviewSurface fills surfaceHolder when its surface exists, and FlashTorchCallback
 * passes on torch changes made by the system.
 */
package com.solviren.masterlib.notifycenter.notifydex.flash;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.solviren.common.thread.BackgroundRunner;
import com.solviren.common.utils.system.SystemVersion;
import com.solviren.masterlib.notifycenter.notifydex.scheduler.DelayedRefresh;

/**
 * 打开关闭手电筒（闪光灯）
 */
public final class FlashController {
	/**
	 * volatile so that the double-checked lock in getInstance publishes a fully built instance.
	 */
	private static volatile FlashController instance = null;
	/**
	 * Static and set by the constructor, so only the context passed to the first getInstance call
	 * is kept.
	 */
	private static Context appContext = null;
	private Camera camera;
	private PreviewSurface preview;
	/**
	 * Set and cleared by PreviewSurface as its surface is created and destroyed. It is used as the
	 * legacy camera's preview display and as the test in removePreview.
	 */
	SurfaceHolder surfaceHolder;
	FlashCallback callback;
	CameraManager cameraManager;
	/**
	 * While this is true, turnOn and turnOff return at once without doing anything.
	 */
	private boolean working = false;
	/**
	 * Set true after a legacy-camera turn-on succeeds while a callback is set, and false after a
	 * turn-off reported as done; the API-M turn-on path does not set it.
	 */
	private boolean torchOn = false;

	private WindowManager windowManager;
	private Camera.Parameters cameraParameters;

	private FlashController() {
	}

	/**
	 * The context is used only by the call that builds the instance; later calls return the
	 * existing one.
	 */
	public static FlashController getInstance(Context context) {
		if (FlashController.instance == null) {
			synchronized (FlashController.class) {
				if (FlashController.instance == null) {
					FlashController.instance = new FlashController(context);
				}
			}
		}
		return FlashController.instance;
	}

	@TargetApi(Build.VERSION_CODES.M)
	private FlashController(Context context) {
		appContext = context;
		if (supportsTorchApi()) {
			CameraManager.TorchCallback callback = new FlashTorchCallback(this);
			cameraManager = (CameraManager) context
					.getSystemService(Context.CAMERA_SERVICE);
			// Registration is posted to a background runner, and cameraManager is assigned before
			// the post so the task can read it.
			BackgroundRunner.post(new TorchRegisterTask(this, callback));
		}
	}

	public void setCallback(FlashCallback callback) {
		this.callback = callback;
	}

	// check whether FlashLight is available
	public boolean hasFlash() {
		return appContext.getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_CAMERA_FLASH);
	}

	private boolean supportsTorchApi() {
		return SystemVersion.getSdkInt() >= Build.VERSION_CODES.M;
	}

	public boolean isTorchOn() {
		return torchOn;
	}

	private void setTorchOn(boolean torchOn) {
		this.torchOn = torchOn;
	}

	public boolean isWorking() {
		return working;
	}

	@TargetApi(Build.VERSION_CODES.M)
	public void turnOn() {
		// A second turnOn while the torch is on, or while a switch is under way, does nothing.
		if (working || isTorchOn()) {
			return;
		}
		working = true;
		if (supportsTorchApi() && cameraManager != null) {
			try {
				// An exception here only clears working and sends no callback.
				cameraManager.setTorchMode("0", true);
				working = false;
				if (callback != null) {
					callback.onStatusChanged(FlashCallback.TURN_ON_DONE);
				}
			} catch (Exception e) {
				working = false;
			}
		} else {
			turnOnWithCamera();
		}
	}

	private void turnOnWithCamera() {
		// A camera left from an earlier turn-on is stopped and released before a new one is
		// opened.
		if (camera != null) {
			try {
				camera.stopPreview();
				camera.release();
			} catch (Exception e) {
				working = false;
				notifyError();
			}
		}
		// Recreating the overlay gives the new camera a fresh preview surface.
		removePreview();
		addPreview(appContext);
		boolean success = true;
		try {
			// 若 Camera.open() 超过 1 秒仍未返回, 则刷新通知中心界面
			DelayedRefresh.postDelayed(1000);
			camera = Camera.open();
			// If open throws, this cancel is skipped and the refresh still runs after 1000 ms.
			DelayedRefresh.cancel();
			cameraParameters = camera.getParameters();
		} catch (Exception e) {
			working = false;
			notifyError();
			return;
		}
		// Each failure below reports TURN_ON_ERROR through notifyError and leaves torchOn
		// unchanged.
		if (camera == null) {
			working = false;
			notifyError();
			return;
		}
		if (cameraParameters == null) {
			working = false;
			notifyError();
			return;
		}
		// A failure while setting torch mode or starting preview does not return early; it becomes
		// TURN_ON_ERROR below.
		try {
			cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
			camera.setParameters(cameraParameters);
			camera.setPreviewDisplay(surfaceHolder);
			camera.startPreview();
		} catch (Exception e) {
			working = false;
			success = false;
		}
		working = false;
		if (callback != null) {
			if (success) {
				callback.onStatusChanged(FlashCallback.TURN_ON_DONE);
				setTorchOn(true);
			} else {
				callback.onStatusChanged(FlashCallback.TURN_ON_ERROR);
			}
		}
	}

	/**
	 * Always reports TURN_ON_ERROR; turn-off failures are sent directly by their callers.
	 */
	private void notifyError() {
		if (callback != null) {
			callback.onStatusChanged(FlashCallback.TURN_ON_ERROR);
		}
	}

	/**
	 * Adds a 1x1 black overlay window at the top end corner, and only when none exists. The window
	 * takes no focus and lets touches outside it reach other windows. Any exception leaves preview
	 * null.
	 */
	public void addPreview(Context context) {
		if (preview == null) {
			try {
				windowManager = (WindowManager) context
						.getSystemService(Context.WINDOW_SERVICE);
				preview = new PreviewSurface(this, context);
				preview.setBackgroundColor(Color.BLACK);
				WindowManager.LayoutParams params = new WindowManager.LayoutParams();
				params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
				params.format = PixelFormat.RGBA_8888;
				params.width = 1;
				params.height = 1;
				params.gravity = Gravity.TOP | Gravity.END;
				params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
						| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
				windowManager.addView(preview, params);
			} catch (Exception e) {
				preview = null;
			}
		}
	}

	/**
	 * Unlike turnOn, this ignores torchOn, so it runs even when the torch is already off. On the
	 * legacy path with no open camera, success stays true and TURN_OFF_DONE is reported.
	 */
	public void turnOff() {
		if (working) {
			return;
		}
		working = true;
		boolean success = true;
		if (supportsTorchApi() && cameraManager != null) {
			try {
				cameraManager.setTorchMode("0", false);
				working = false;
			} catch (Exception e) {
				working = false;
				success = false;
			}
		} else {
			if (camera != null) {
				try {
					// turnOffCamera catches its own exceptions and reports TURN_OFF_ERROR itself.
					turnOffCamera();
					working = false;
				} catch (Exception e) {
					working = false;
					success = false;
				}
			}
		}
		if (callback != null) {
			if (success) {
				callback.onStatusChanged(FlashCallback.TURN_OFF_DONE);
				setTorchOn(false);
			} else {
				callback.onStatusChanged(FlashCallback.TURN_OFF_ERROR);
			}
		}
	}

	/**
	 * Sets flash mode off, stops preview, releases the camera, clears the field and removes the
	 * overlay, in that order. It does nothing when no camera is open.
	 */
	protected void turnOffCamera() {
		try {
			if (camera != null) {
				Camera.Parameters parameters = camera.getParameters();
				parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
				camera.setParameters(parameters);
				camera.stopPreview();
				camera.release();
				camera = null;
				removePreview();
			}
		} catch (Exception e) {
			working = false;
			if (callback != null) {
				callback.onStatusChanged(FlashCallback.TURN_OFF_ERROR);
			}
		}
	}

	/**
	 * Releases the shared instance and clears it, so the next getInstance builds a new controller.
	 */
	public void releaseInstance() {
		if (instance != null) {
			instance.release();
		}
		instance = null;
	}

	public void release() {
		working = false;
		turnOffCamera();
		// camera is still set here only if turnOffCamera threw before clearing it.
		if (camera != null) {
			camera.release();
			camera = null;
		}
	}

	/**
	 * Acts only while surfaceHolder is non-null; it then removes the overlay from the window
	 * manager and clears both references.
	 */
	public void removePreview() {
		if (surfaceHolder != null) {
			windowManager.removeView(preview);
			preview = null;
			surfaceHolder = null;
		}
	}
}
