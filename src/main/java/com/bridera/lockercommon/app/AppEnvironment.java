package com.bridera.lockercommon.app;

import android.content.Context;

/**
 * One reporting channel: the product id that reports are filed under, with the app's channel and
 * version.
 */
public class AppEnvironment {
	private final Context context;
	private final boolean debug;
	private final int productId;
	private final String channel;
	private final String lc;
	private final String version;
	private final int major;
	private final int minor;
	private final int fix;
	private final int buildNo;

	public AppEnvironment(Context context, boolean debug, int productId, String channel, String lc,
			String version, int major, int minor, int fix, int buildNo) {
		this.context = context;
		this.debug = debug;
		this.productId = productId;
		this.channel = channel;
		this.lc = lc;
		this.version = version;
		this.major = major;
		this.minor = minor;
		this.fix = fix;
		this.buildNo = buildNo;
	}

	public Context getContext() {
		return context;
	}

	public int getProductId() {
		return productId;
	}

	public String getChannel() {
		return channel;
	}

	public String getLc() {
		return lc;
	}

	public String getVersion() {
		return version;
	}

	@Override
	public String toString() {
		return "AppEnvironment{product=" + productId + ", channel=" + channel + ", lc=" + lc
				+ ", version=" + version + " (" + major + "." + minor + "." + fix + "), build="
				+ buildNo + ", debug=" + debug + "}";
	}
}
