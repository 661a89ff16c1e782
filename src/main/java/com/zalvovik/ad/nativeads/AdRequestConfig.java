/*
 * Holds the settings a NativeAdLoader reads: the unit id stored as title, a renderer object, the
 * width used to scale the main image, and an enabled flag that starts true.
 */
package com.zalvovik.ad.nativeads;

import com.mopub.nativeads.bh;

public class AdRequestConfig {
	private String title;
	bh renderer;
	private boolean enabled = true;
	private int width;

	public AdRequestConfig(String unitId,
			bh render, int supportWidth) {
		title = unitId;
		renderer = render;
		width = supportWidth;
	}

	public String getTitle() {
		return title;
	}

	public bh getRenderer() {
		return renderer;
	}

	public int getWidth() {
		return width;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

}
