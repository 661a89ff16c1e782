package com.bridera.lockercommon.util;

/**
 * The header of a cloud config file: when the cloud made it and the MD5 digest of the bytes that
 * follow.
 */
public class FileHeader {
	private final int timestamp;
	private final byte[] digest;

	public FileHeader(int timestamp, byte[] digest) {
		this.timestamp = timestamp;
		this.digest = digest;
	}

	public int getTimestamp() {
		return timestamp;
	}

	public byte[] getDigest() {
		return digest;
	}
}
