/*
 * Reads little-endian integers and byte runs from the wrapped stream one byte at a time, turning
 * end of stream into an EOFException and rethrowing each IOException unchecked, so callers declare
 * none.
 */
package com.tencent.permissionfw.apk.io;

import android.util.Log;

import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LittleEndianInputStream extends FilterInputStream {

	public LittleEndianInputStream(InputStream in) {
		super(in);
	}

	public byte readByte() {
		try {
			return (byte) readUnsignedByte();
		} catch (IOException e) {
			throw launderThrowable(e);
		}
	}

	public short readShort() {
		try {
			// Low byte first: bytes 0x34, 0x12 give 0x1234; the cast keeps the sign, so 0xFF, 0xFF
			// gives -1.
			return (short) (0 + (readUnsignedByte() << 0) + (readUnsignedByte() << 8));
		} catch (IOException e) {
			throw launderThrowable(e);
		}
	}
	
	public void skipShort(){
		readShort();
	}

	public int readInt() {
		try {
			// Bytes 0x01, 0x00, 0x00, 0x80 give 0x80000001, which is negative because the last
			// shift fills the sign bit.
			return 0 + (readUnsignedByte() << 0) + (readUnsignedByte() << 8) + (readUnsignedByte() << 16)
					+ (readUnsignedByte() << 24);
		} catch (IOException e) {
			throw launderThrowable(e);
		}

	}

	public void skipInt() {
		readInt();
	}

	/**
	 * Logs the value under the given label in hex and decimal before returning it.
	 */
	public int readNamedInt(String unknown) {
		int value = readInt();
		Log.d("", String.format("Unknown/%s = 0x%08X (%d)%n", unknown, value, value));
		return value;
	}

	public int[] readInts(int count) {
		int[] ints = new int[count];
		for (int i = 0; i < count; i++) {
			ints[i] = readInt();
		}
		return ints;
	}

	public byte[] readBytes(int count) {
		try {
			byte[] bytes = new byte[count];
			for (int i = 0; i < count; i++) {
				bytes[i] = (byte) readUnsignedByte();
			}
			return bytes;
		} catch (IOException e) {
			throw launderThrowable(e);
		}
	}

	private int readUnsignedByte() throws IOException {
		int b = this.read();
		// Without this check a -1 end-of-stream marker would be folded into the value being built.
		if (b < 0) {
			throw new EOFException();
		}
		return b;
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException launderThrowable(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
