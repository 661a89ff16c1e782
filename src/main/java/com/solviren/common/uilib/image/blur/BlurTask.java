package com.solviren.common.uilib.image.blur;

import android.graphics.Bitmap;
import android.graphics.Matrix;

final class BlurTask implements Runnable {

	final BlurCallback callback;
	final Bitmap source;
	final int radius;
	final float scale;

	BlurTask(Bitmap source, float scale, int radius, BlurCallback callback) {
		super();
		this.source = source;
		this.scale = scale;
		this.radius = radius;
		this.callback = callback;
	}

	@Override
	public void run() {
		Bitmap working = null;
		Bitmap blurred = null;
		try {
			working = this.source;
			Bitmap scaled;
			// Downscaling cuts the work. For example, a scale of 0.5 leaves a quarter of the
			// pixels.
			if(this.scale != 1f) {
				Matrix matrix = new Matrix();
				matrix.postScale(1f * this.scale, 1f * this.scale);
				scaled = Bitmap.createBitmap(this.source, 0, 0, this.source.getWidth(), this.source.getHeight(), matrix, true);
			}
			else {
				scaled = this.source.copy(this.source.getConfig(), true);
			}

			working = scaled;
			if(scaled != null) {
				System.currentTimeMillis();
				blurred = StackBlur.stackBlur(scaled, this.radius);
				System.currentTimeMillis();
			}
		}
		catch(Throwable ignored) {
			// The working bitmap is still recycled and the callback still notified
		}

		// Recycles whichever bitmap was blurred. With a scale of 1, that is a copy of the caller's
		// source bitmap.
		BlurUtil.recycleQuietly(working);
		if(this.callback == null) {
			return;
		}

		// blurred stays null if scaling or blurring threw.
		this.callback.onBlurred(blurred);
	}
}
