/*
 * Holds a namespace's prefix and URI; EMPTY, with both null, prints as an empty string, and others
 * print as their prefix plus a colon.
 */
package com.tencent.permissionfw.apk.xml;

public class XmlNamespace {

	public static final XmlNamespace EMPTY = new XmlNamespace(null, null);

	private String prefix;
	private String uri;

	public XmlNamespace(String prefix, String uri) {
		this.prefix = prefix;
		this.uri = uri;
	}

	public String getPrefix() {
		return prefix;
	}

	public String getUri() {
		return uri;
	}

	@Override
	public String toString() {
		return this.uri == null ? "" : String.format("%s:", prefix);
	}

}
