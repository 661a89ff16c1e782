package com.bridera.lockercommon.util;

/**
 * Text sent to the cloud: null goes as an empty string.
 */
public class StringCodec {
	public static String encode(String text) {
		return text == null ? "" : text;
	}
}
