/*
 * Orders notification records by comparing their timestamped keys character by character, the same
 * order String.compareTo gives.
 */
package com.solviren.masterlib.helper;

import com.solviren.kingmaster.service.notifyclean.NotificationRecord;

import java.util.Comparator;

final class NotificationRecordComparator implements Comparator
{
	@Override
	public int compare(Object o1, Object o2)
	{
		return compareByKey((NotificationRecord) o1, (NotificationRecord) o2);
	}

	/**
	 * 通过key值比较
	 * 
	 * @param notification1
	 * @param notification2
	 * @return
	 */
	public int compareByKey(NotificationRecord notification1, NotificationRecord notification2)
	{
		char[] c1 = NotificationUtils.getKeyWithTime(notification1).toCharArray();
		char[] c2 = NotificationUtils.getKeyWithTime(notification2).toCharArray();

		int min = Math.min(c1.length, c2.length);
		for (int i = 0; i < min; i++)
		{
			if (c1[i] != c2[i])
			{
				// The order is textual, not numeric: id 12 sorts before id 3 because '1' < '3'.
				return c1[i] - c2[i];
			}
		}

		// When one key is a prefix of the other, the shorter sorts first. A record with no
		// notification gives an empty key, which sorts before any non-empty key.
		return c1.length - c2.length;
	}
}
