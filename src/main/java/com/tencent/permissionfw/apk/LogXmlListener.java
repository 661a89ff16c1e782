package com.tencent.permissionfw.apk;

import android.util.Log;

import com.tencent.permissionfw.apk.xml.XmlAttribute;
import com.tencent.permissionfw.apk.xml.XmlEventListener;

public class LogXmlListener implements XmlEventListener {

	@Override
	public void onElement(String path, String tag, XmlAttribute... attributes) {

		// Every line is logged at debug level under an empty tag. Each attribute goes on its own
		// entry, indented past the path.
		Log.d("", String.format("%s -> <%s%n", path, tag));

		// Every character of the path becomes a space to indent the attributes
		String indent = path.replaceAll(".", " ");

		for (XmlAttribute attr : attributes) {
			Log.d("", String.format("%s      %s=\"%s\"%n", indent, attr.getName(), attr.getValue()));
		}
	}

}
