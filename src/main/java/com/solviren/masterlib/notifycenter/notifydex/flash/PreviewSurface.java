/*
 * A SurfaceView that the controller adds as a 1x1 overlay so the legacy Camera has a preview
 * display. It hands its SurfaceHolder to the controller when the surface is created and clears it
 * when the surface is destroyed.
 */
package com.solviren.masterlib.notifycenter.notifydex.flash;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

class PreviewSurface extends SurfaceView implements SurfaceHolder.Callback {

	final FlashController owner;

	public PreviewSurface(FlashController controller, Context context) {
		super(context);
		owner = controller;
		setupHolder();
	}

	private void setupHolder() {
		SurfaceHolder surfaceHolder = getHolder();
		surfaceHolder.addCallback(this);
		// setType is deprecated and ignored on newer platforms; older ones need push buffers for
		// camera preview.
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		owner.surfaceHolder = holder;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		owner.surfaceHolder = null;
	}

}
