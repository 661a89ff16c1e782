/*
 * Copies manifest attributes into the package-private fields of the ApkManifest it was built with,
 * as the parser reports each element.
 */
package com.tencent.permissionfw.apk;

import com.tencent.permissionfw.apk.xml.XmlAttribute;
import com.tencent.permissionfw.apk.xml.XmlEventListener;

class ManifestListener implements XmlEventListener {

	final ApkManifest manifest;

	ManifestListener(ApkManifest manifest) {
		this.manifest = manifest;
	}

	@Override
	public void onElement(String path, String tag, XmlAttribute... attributes) {

		// Only the root manifest element, reported with path "//", supplies package and version
		// values.
		if ("//".equals(path) && "manifest".equals(tag)) {
			for (XmlAttribute attr : attributes) {
				if ("package".equals(attr.getName())) {
					manifest.packageName = attr.getValue();
				} else if ("versionName".equals(attr.getName())) {
					manifest.versionName = attr.getValue();
				} else if ("versionCode".equals(attr.getName())) {
					manifest.versionCode = attr.getValue();
				}
			}
		}

		// No path is tested here, so every uses-sdk element is read and the last one seen wins for
		// each attribute.
		if ("uses-sdk".equals(tag)) {
			for (XmlAttribute attr : attributes) {
				if ("minSdkVersion".equals(attr.getName())) {
					manifest.minSdkVersion = attr.getValue();
				} else if ("targetSdkVersion".equals(attr.getName())) {
					manifest.targetSdkVersion = attr.getValue();
				} else if ("maxSdkVersion".equals(attr.getName())) {
					manifest.maxSdkVersion = attr.getValue();
				}
			}
		}
	}
}
