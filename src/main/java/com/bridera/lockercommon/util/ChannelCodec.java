package com.bridera.lockercommon.util;

import android.util.Base64;

/**
 * Text form of binary data in the files the locker shares with other hosts: Base64 on one line.
 */
public class ChannelCodec {

	public static String encode(byte[] data) {
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}

	/** Throws IllegalArgumentException for text that is not Base64, NullPointerException for null. */
	public static byte[] decode(String text) {
		return Base64.decode(text, Base64.NO_WRAP);
	}
}
