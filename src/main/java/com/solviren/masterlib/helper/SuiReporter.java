/*
 * Reports one SUI event with encoded parameters through ReportSender. When the upload reports
 * failure, it posts the raw event to StorageEventBus instead. Exceptions are swallowed, so a throw
 * during encoding or sending posts nothing.
 */
package com.solviren.masterlib.helper;

import QQPIM.SUI;

import com.solviren.common.filesystem.storage.event.ParamsEncoder;
import com.solviren.common.filesystem.storage.event.StorageEvent;
import com.solviren.common.filesystem.storage.event.StorageEventBus;
import com.solviren.masterlib.shark.report.ReportSender;

import java.util.ArrayList;

public final class SuiReporter
{

	public static void reportSui(int id, String[] pV)
	{
		try
		{
			ArrayList<SUI> suiList = new ArrayList<SUI>();
			SUI sui = SuiBuilder.buildSuiWithParams(id, ParamsEncoder.encode(pV));
			suiList.add(sui);

			boolean success = sendSui(suiList);
			if (!success)
			{
				StorageEventBus.getInstance().post(new StorageEvent(id, System.currentTimeMillis(), pV));
			}
		}
		catch (Exception e)
		{
		}
	}

	public static boolean sendSui(ArrayList<SUI> sl)
	{
		// A null or empty list returns false without calling the sender.
		if (sl != null && !sl.isEmpty())
		{
			ReportSender sender = ReportSender.getInstance();
			return sender.uploadRecords(sl);
		}

		return false;
	}
}
