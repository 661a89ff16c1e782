/*
 * Loads a CommList from a named config file through ConfigLoader and turns its first element into
 * text: data1, a ';', then data2, the part CoexistFileUpdater reads as the version. It returns an
 * empty string when the list or its elements are missing.
 */
package com.bridera.lockerexternal.coexist;

import android.content.Context;

import QQPIM.CommElementInfo;
import QQPIM.CommList;
import com.bridera.lockercommon.net.request.ConfigLoader;

public class CoexistVersionReader {

	private static CommList cachedList;

	private static CommList loadList(Context context) {
		String configFileName = "40440.dat";
		return (CommList) ConfigLoader.load(context, configFileName, "40440", new CommList(), "UTF-8");
	}

	public static String getVersionString(Context context) {
		// cachedList is replaced on every call, so it always holds the latest load.
		cachedList = loadList(context);
		StringBuffer sb = new StringBuffer();
		if (cachedList != null && cachedList.vctCommList != null && cachedList.vctCommList.size() != 0) {
			CommElementInfo item = (CommElementInfo) cachedList.vctCommList.get(0);
			sb.append(item.data1).append(";").append(item.data2);
		}
		return sb.toString();
	}

}
