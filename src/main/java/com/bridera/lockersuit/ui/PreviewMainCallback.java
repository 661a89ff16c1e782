package com.bridera.lockersuit.ui;

/**
 * The preview's side of the lock screen: pages show over its pager as on the lock screen, and an
 * unlock closes the preview.
 */
class PreviewMainCallback extends MainPageCallback {
	PreviewMainCallback(LockerMainPreviewActivity activity) {
		super(activity);
	}
}
