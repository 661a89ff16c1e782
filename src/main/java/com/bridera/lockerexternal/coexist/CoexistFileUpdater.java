/*
 * Decides whether a freshly fetched list replaces the stored one: with nothing stored, the fetched
 * text is saved outright; otherwise the integers after the last ';' of each are compared and the
 * fetched text is saved only when its number is higher.
 */
package com.bridera.lockerexternal.coexist;

import android.content.Context;

import com.bridera.lockercommon.util.LockerLog;

public class CoexistFileUpdater {
	public static void update(Context context, String cloudVersion) {
		String commonVersion = CoexistFileStore.readCoexistList();
		if ((commonVersion == null) || (commonVersion.isEmpty())) {
			CoexistFileStore.saveCoexistList(cloudVersion);
			return;
		}
		String[] fieldCommon = commonVersion.split(";");
		String[] fieldCloud = cloudVersion.split(";");
		try {
			// Stored "a,b;3" and fetched "a,b,c;4" give 3 and 4, so the fetched list is saved; a
			// part that is not an integer throws, and nothing is saved.
			int commVer = Integer.parseInt(fieldCommon[(fieldCommon.length - 1)]);
			int cloudVer = Integer.parseInt(fieldCloud[(fieldCloud.length - 1)]);
			LockerLog.info("CommonCoexistFileUpdater " + context.getPackageName(), "commonVer:" + commVer);
			LockerLog.info("CommonCoexistFileUpdater " + context.getPackageName(), "cloudVer:" + cloudVer);
			if (cloudVer > commVer)
				CoexistFileStore.saveCoexistList(cloudVersion);
		} catch (Exception e) {
		}
	}
}
