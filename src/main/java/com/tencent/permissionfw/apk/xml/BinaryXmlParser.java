/*
 * Adds Android binary XML string-pool and namespace handling to the little-endian reader.
 * readStringPool must run first: until it fills the strings array, readString, getString and
 * readNamespaceRef fail with an IOException for any index of zero or more. A negative index yields
 * null, which readNamespaceRef turns into EMPTY. readNamespace records or removes a namespace
 * keyed by its URI, and readNamespaceRef looks one up by that URI.
 */
package com.tencent.permissionfw.apk.xml;

import com.tencent.permissionfw.apk.io.LittleEndianInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class BinaryXmlParser extends LittleEndianInputStream {

	private String[] strings = new String[0];
	private Map namespaces = new HashMap<String, XmlNamespace>();

	public BinaryXmlParser(InputStream in) {
		super(in);
	}

	/**
	 * Unsigned 16-bit value from two little-endian bytes: 0x05, 0x00 give 5.
	 */
	private int readUShortAt(byte[] data, int idx) {
		return 0 + (data[idx] & 0xff & 0x000000ff) | ((data[idx + 1] << 8) & 0x0000ff00);
	}

	private String readStringAt(byte[] data, int idx) {
		try {
			if (idx < 0) {
				return null;
			} else {
				if (idx > data.length - 2) {
					throw launderThrowable(new IOException("String offset out of range: " + idx));
				}
				int length = readUShortAt(data, idx);
				// Length counts UTF-16 units after the two-byte prefix; at idx 0 in a 10-byte pool
				// at most (10 - 0 - 2) / 2 = 4 units fit.
				if (length > (data.length - idx - 2) / 2) {
					throw launderThrowable(new IOException("String length out of range: " + length));
				}
				// Swap the little-endian UTF-16 units into big-endian order
				byte[] utf16 = new byte[length * 2];
				for (int i = 0; i < length; i++) {
					utf16[1 + i * 2] = data[idx + 2 + i * 2];
					utf16[i * 2] = data[idx + 2 + i * 2 + 1];
				}
				return new String(utf16, "UTF-16");
			}
		} catch (UnsupportedEncodingException e) {
			throw launderThrowable(e);
		}
	}

	public String getString(int index) {
		if (index >= strings.length) {
			throw launderThrowable(new IOException("String index out of range: " + index));
		}
		return index < 0 ? null : strings[index];
	}

	public int readLineNumber() {
		return readInt();
	}

	public int readCommentIndex() {
		return readInt();
	}

	public void readNamespace(boolean add) {
		// Consumes the comment index and two further ints so the stream stands at the prefix and
		// URI indexes.
		readCommentIndex();
		readInt();
		skipInt();

		String prefix = readString();
		String uri = readString();

		if (add) {
			XmlNamespace ns = new XmlNamespace(prefix, uri);
			namespaces.put(uri, ns);
		} else {
			namespaces.remove(uri);
		}
	}

	public XmlNamespace readNamespaceRef() {
		String nsIdx = readString();
		return nsIdx == null ? XmlNamespace.EMPTY : (XmlNamespace) namespaces.get(nsIdx);
	}

	public String readString() {
		return getString(readInt());
	}

	public void readStringPool() {
		int stringPoolLength = readInt();
		int stringCount = readInt();
		int styleCount = readInt();
		skipInt();
		int stringOffset = readInt();
		int styleOffset = readInt();
		// Each string or style offset takes 4 bytes, so a 40-byte pool allows at most 10 of them
		// together.
		if (stringPoolLength < 0 || stringCount < 0 || styleCount < 0
				|| stringCount > stringPoolLength / 4 || styleCount > stringPoolLength / 4 - stringCount) {
			throw launderThrowable(new IOException("Invalid string pool header"));
		}
		// String bytes end where style data begins, or at the pool length when no style offset is
		// given.
		int poolEnd = styleOffset > 0 ? styleOffset : stringPoolLength;
		if (stringOffset < 0 || stringOffset > stringPoolLength || poolEnd < stringOffset
				|| poolEnd > stringPoolLength) {
			throw launderThrowable(new IOException("Invalid string pool offsets"));
		}
		int[] stringArray = readInts(stringCount);
		readInts(styleCount);
		byte[] rawStringPool = readBytes(poolEnd - stringOffset);
		this.strings = new String[stringCount];
		for (int i = 0; i < stringCount; i++) {
			// Each offset indexes into rawStringPool; a negative one leaves a null entry.
			this.strings[i] = this.readStringAt(rawStringPool, stringArray[i]);
		}
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException launderThrowable(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
