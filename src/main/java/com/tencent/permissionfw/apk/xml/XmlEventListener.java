/*
 * Receives each parsed element's path, tag name and attributes.
 */
package com.tencent.permissionfw.apk.xml;

public interface XmlEventListener {
	void onElement(String path, String tag, XmlAttribute... attributes);
}
