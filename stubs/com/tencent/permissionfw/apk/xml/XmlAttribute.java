// Stand-in for a part of the permission framework's apk reader (Tencent; no registry serves it) that the first commit lacks, written from its callers.
package com.tencent.permissionfw.apk.xml;

/**
 * One attribute of a binary XML element: its name without namespace prefix and its value as text.
 */
public class XmlAttribute {

	private final String name;
	private final String value;

	public XmlAttribute(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
