/*
 * Gives the app a singleton client for the pure-mode log service, built on ServiceClientBase with
 * either a binder wrapped by PureModeLogStub or the PureModeLogService instance. Every call goes
 * through getService() and swallows any Throwable. Failures therefore show up as null results from
 * getLogs and getLogsByType, or an empty list from getLogsOrEmpty. Two static helpers build on the
 * recent logs: one derives and caches a restore time in SettingsStore, and one counts today's type
 * 6 entries.
 */
package com.solviren.master.main.puremode.client;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.text.format.Time;

import com.solviren.common.framework.app.AppContextHolder;
import com.solviren.common.framework.service.client.ServiceClientBase;
import com.solviren.masterlib.settings.SettingsStore;
import com.solviren.master.main.puremode.service.log.IPureModeLog;
import com.solviren.master.main.puremode.service.log.PureModeLog;
import com.solviren.master.main.puremode.service.log.PureModeLogService;
import com.solviren.master.main.puremode.service.log.PureModeLogStub;

import java.util.ArrayList;
import java.util.List;

public class PureModeLogClient extends ServiceClientBase {

	/**
	 * Volatile plus the double null check in getInstance make sure only one client is created.
	 */
	private static volatile PureModeLogClient instance;

	/**
	 * The binder overload converts a remote binder through the stub. The no-argument one returns
	 * the service singleton directly.
	 */
	@Override
	protected IInterface createInterface(IBinder binder) {
		return toLogService(binder);
	}

	@Override
	protected IInterface createInterface() {
		return getLogService();
	}

	public static PureModeLogClient getInstance() {
		if (instance == null) {
			synchronized (PureModeLogClient.class) {
				if (instance == null) {
					instance = new PureModeLogClient();
				}
			}
		}
		return instance;
	}

	@Override
	protected int getType() {
		return 2;
	}

	protected IPureModeLog getLogService() {
		return PureModeLogService.getInstance();
	}

	protected IPureModeLog toLogService(IBinder binder) {
		return PureModeLogStub.asInterface(binder);
	}

	@Override
	protected Intent getServiceIntent() {
		return new Intent(AppContextHolder.getContext(), PureModeLogService.class);
	}

	/**
	 * Any failure, including an unbound service, silently drops the log.
	 */
	public void addLog(PureModeLog log) {
		try {
			((IPureModeLog) getService()).addLog(log);
		}
		catch (Throwable e) {
		}
	}

	public void addLogs(List logs) {
		try {
			((IPureModeLog) getService()).addLogs(logs);
		}
		catch (Throwable e) {
		}
	}

	/**
	 * May return null on failure, unlike getLogsOrEmpty.
	 */
	public List getLogs() {
		List infoList = null;
		try {
			infoList = ((IPureModeLog) getService()).getAllLogs();
		}
		catch (Throwable e) {
		}
		return infoList;
	}

	public List getLogsOrEmpty() {
		List<PureModeLog> infoList = null;
		try {
			infoList = ((IPureModeLog) getService()).getRecentLogs();
		}
		catch (Throwable e) {
		}
		if (infoList == null) {
			infoList = new ArrayList<PureModeLog>();
		}
		return infoList;
	}

	public List getLogsByType(int type) {
		return getLogsByType(type, null);
	}

	/**
	 * The one-argument overload passes null params. The result is null if the query throws.
	 */
	public List getLogsByType(int type, String params) {
		List infoList = null;
		try {
			infoList = ((IPureModeLog) getService()).queryLogs(type, params);
		}
		catch (Throwable e) {
        }
		return infoList;
	}

	/**
	 * Returns milliseconds since the cached restore time, or 0. When nothing is cached, the latest
	 * type 3 log time is stored. If there is none, the current time is stored, yet this call still
	 * returns 0 because time stays 0 locally. Example: latest type 3 log at 1000 and now 5000
	 * gives 4000.
	 */
	public static final long getElapsedTime(Context context) {
		long time = SettingsStore.getInstance().getRestoreTime();

		if (time == 0) {
			List logs = getInstance().getLogsOrEmpty();
			if (logs != null) {
				for (int i = logs.size() - 1; i >= 0; i--) {
					PureModeLog log = (PureModeLog) logs.get(i);
					if (log.getType() == 3 && time < log.getTime()) {
						time = log.getTime();
					}
				}
			}
			if (time > 0) {
				SettingsStore.getInstance().setRestoreTime(time);
			} else {
				SettingsStore.getInstance().setRestoreTime(System.currentTimeMillis());
			}
		}

		if (time > 0) {
			long elapsedTime = System.currentTimeMillis() - time;
			if (elapsedTime > 0) {
				return elapsedTime;
			}
		}

		return 0;
	}

	/**
	 * Counts type 6 logs from local midnight to the next midnight, inclusive at both ends, so a
	 * log stamped exactly at the next midnight is counted too.
	 */
	public static final int countTodayLogs() {
		int count = 0;
		List<PureModeLog> logs = getInstance().getLogsOrEmpty();
		if (logs != null && !logs.isEmpty()) {
			Time time = new Time();
			time.setToNow();
			// Resets hour, minute and second to zero while keeping today's date, giving local
			// midnight.
			time.set(0, 0, 0, time.monthDay, time.month, time.year);
			long todayTime = time.toMillis(true);
			// one day later
			long tomorrowTime = todayTime + 86400000L;
			for (int i=0; i<logs.size(); i++) {
				PureModeLog log = logs.get(i);
				if (log != null && log.getType() == 6) {
					if (log.getTime() >= todayTime && log.getTime() <= tomorrowTime) {
						count++;
					}
				}
			}
		}

		return count;
	}

}
