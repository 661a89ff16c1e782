package com.bridera.lockersuit.ui;

/**
 * Reads the blurred wallpaper off the main thread.
 */
class BlurLoaderThread extends Thread {
	final LockerManagerView view;

	BlurLoaderThread(LockerManagerView view) {
		super("locker_blur_loader");
		this.view = view;
	}

	@Override
	public void run() {
		view.getBlurWallpaper();
	}
}
