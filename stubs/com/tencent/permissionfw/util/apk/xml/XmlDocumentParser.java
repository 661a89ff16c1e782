// Stand-in for a part of the permission framework's apk reader (Tencent; no registry serves it) that the first commit lacks, written from its callers.
package com.tencent.permissionfw.util.apk.xml;

import com.tencent.permissionfw.apk.xml.BinaryXmlParser;
import com.tencent.permissionfw.apk.xml.XmlAttribute;
import com.tencent.permissionfw.apk.xml.XmlEventListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Walks the chunks of an Android binary XML document (string pool, namespaces, elements) and
 * reports each element to the listener with the path of its ancestors: "//" for the root,
 * "/manifest/" for its children and so on.
 */
public class XmlDocumentParser {

	private static final int STRING_POOL = 0x0001;
	private static final int START_NAMESPACE = 0x0100;
	private static final int END_NAMESPACE = 0x0101;
	private static final int START_ELEMENT = 0x0102;
	private static final int END_ELEMENT = 0x0103;

	private XmlEventListener listener;

	public void setListener(XmlEventListener listener) {
		this.listener = listener;
	}

	public void parse(InputStream in) {
		byte[] data = readAll(in);
		ByteArrayInputStream bytes = new ByteArrayInputStream(data);
		BinaryXmlParser parser = new BinaryXmlParser(bytes);
		List<String> open = new ArrayList<String>();
		// the document header: type, header size and document size
		parser.readBytes(8);
		int pos = 8;
		while (pos + 8 <= data.length) {
			int type = (data[pos] & 0xff) | ((data[pos + 1] & 0xff) << 8);
			int size = readInt(data, pos + 4);
			if (size < 8 || size > data.length - pos) {
				break;
			}
			parser.skipInt();
			if (type == STRING_POOL) {
				parser.readStringPool();
			} else if (type == START_NAMESPACE || type == END_NAMESPACE) {
				parser.readNamespace(type == START_NAMESPACE);
			} else if (type == START_ELEMENT) {
				String tag = readElement(parser, open);
				open.add(tag);
			} else if (type == END_ELEMENT && !open.isEmpty()) {
				open.remove(open.size() - 1);
			}
			int read = data.length - bytes.available();
			parser.readBytes(Math.max(0, pos + size - read));
			pos += size;
		}
	}

	private String readElement(BinaryXmlParser parser, List<String> open) {
		parser.skipInt();
		parser.readLineNumber();
		parser.readCommentIndex();
		parser.readNamespaceRef();
		String tag = parser.readString();
		parser.skipShort();
		parser.skipShort();
		int count = parser.readShort() & 0xffff;
		parser.skipShort();
		parser.skipShort();
		parser.skipShort();
		XmlAttribute[] attributes = new XmlAttribute[count];
		for (int i = 0; i < count; i++) {
			parser.readNamespaceRef();
			String name = parser.readString();
			int raw = parser.readInt();
			parser.skipShort();
			parser.readByte();
			int dataType = parser.readByte() & 0xff;
			int value = parser.readInt();
			attributes[i] = new XmlAttribute(name, raw >= 0 ? parser.getString(raw) : typedValue(parser, dataType, value));
		}
		StringBuilder path = new StringBuilder("/");
		for (String parent : open) {
			path.append(parent).append('/');
		}
		if (listener != null) {
			listener.onElement(open.isEmpty() ? "//" : path.toString(), tag, attributes);
		}
		return tag;
	}

	private static String typedValue(BinaryXmlParser parser, int dataType, int value) {
		switch (dataType) {
			case 0x01:
				return String.format("@0x%08X", value);
			case 0x03:
				return parser.getString(value);
			case 0x11:
				return String.format("0x%08X", value);
			case 0x12:
				return value != 0 ? "true" : "false";
			default:
				return Integer.toString(value);
		}
	}

	private static int readInt(byte[] data, int pos) {
		return (data[pos] & 0xff) | ((data[pos + 1] & 0xff) << 8) | ((data[pos + 2] & 0xff) << 16)
				| ((data[pos + 3] & 0xff) << 24);
	}

	private static byte[] readAll(InputStream in) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		try {
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return out.toByteArray();
	}
}
