package com.bridera.lockercommon.util;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a cloud config file's header: a 4-byte big-endian timestamp, then the 16-byte digest. The
 * stream is left at the first byte after it.
 */
public class HeaderParser {
	public static final int DIGEST_LENGTH = 16;

	/** Throws EOFException when the file is shorter than a header. */
	public static FileHeader parse(InputStream in) throws IOException {
		DataInputStream data = new DataInputStream(in);
		int timestamp = data.readInt();
		byte[] digest = new byte[DIGEST_LENGTH];
		data.readFully(digest);
		return new FileHeader(timestamp, digest);
	}
}
