/*
 * Singleton front for pulling cloud instructions: fetchCloudInstrs retires the current tasks into
 * a key-indexed cache and, when cloudType has the 2 bit set, starts the configuration update
 * through ConfUpdateTipsEngine. init must supply the context and cloud API first, because the
 * update needs both.
 */
package com.bridera.lockercommon.net.tips;

import android.content.Context;

import com.bridera.lockercommon.util.LockerLog;
import com.bridera.lockercommon.net.request.CloudApi;
import com.bridera.lockercommon.net.tips.instr.AbstractTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class TipsManager {
	private static TipsManager instance = null;

	public static synchronized TipsManager getInstance() {
		if (instance == null) {
			instance = new TipsManager();
		}

		return instance;
	}

	private Context context;
	private List pendingInstrs;
	private List tasks;
	private HashMap taskMap;

	private CloudApi netClient;

	private static volatile boolean busy = false;

	private TipsManager() {
		pendingInstrs = new ArrayList();
		if (tasks == null) {
			tasks = new ArrayList();
		}
	}

	/**
	 * The context and cloud channel that the config update runs with; a fetch before this finds
	 * no context and fails.
	 */
	public void init(Context context, CloudApi netClient) {
		this.context = context;
		this.netClient = netClient;
	}

	/**
	 * Uses a fixed single file id over the non-HTTP channel; a what value without the 2 bit skips
	 * the update.
	 */
	public void fetch(int what, TipsCallback callback) {
		int[] ids = { 40440 };

		fetchCloudInstrs(what, ids, false, callback);
	}

	public void fetchCloudInstrs(int cloudType, int[] fileIds, boolean http,
			TipsCallback callback) {
		if (busy) {
			LockerLog.info("TipsManager", "XX fetch cloud instr, busy");
			return;
		}

		pendingInstrs.clear();
		List sourceTasks = new ArrayList();
		for (Iterator iterator = pendingInstrs.iterator(); iterator.hasNext();) {
			TipsTaskSource source = (TipsTaskSource) iterator.next();
			int srcType = source.getType();

			if (srcType == 0) {

				sourceTasks.addAll(source.getTasks());
			}
		}

		if (sourceTasks.size() > 0) {
			replaceTasks(sourceTasks);
		}

		finishTasks(false, 0);

		// For example cloudType 3 gives 3 & 2 = 2 and runs the update, while 1 gives 0 and does
		// not.
		if ((cloudType & 2) != 0) {
			ConfUpdateTipsEngine.getInstance(context).updateConfTips(
					this.context, this.netClient, fileIds, callback, http);
		}
	}

	/**
	 * With cancel false every task is cached and removed; with cancel true only tasks whose type
	 * equals reason are. Removal happens in a second pass so the list is not changed while it is
	 * being iterated.
	 */
	public synchronized void finishTasks(boolean cancel, int reason) {
		List finishTasks = new ArrayList();

		for (Iterator iterator = tasks.iterator(); iterator.hasNext();) {
			AbstractTask task = (AbstractTask) iterator.next();
			if ((cancel) && (task.getType() != reason)) {
				continue;
			}

			finishTasks.add(task);
		}

		if (finishTasks.size() > 0)
			for (Iterator iterator = finishTasks.iterator(); iterator.hasNext();) {
				AbstractTask obsoletedTask = (AbstractTask) iterator.next();

				cacheTask(obsoletedTask);
				tasks.remove(obsoletedTask);
			}
	}

	/**
	 * A later task with the same key replaces the earlier one; the callback is cleared so the
	 * cached task no longer reports back.
	 */
	public void cacheTask(AbstractTask instr) {
		if ((instr == null) || (instr.getKey() == null)) {
			return;
		}

		if (taskMap == null) {
			taskMap = new HashMap();
		}
		taskMap.put(instr.getKey(), instr);
		instr.setCallback(null);
	}

	private void replaceTasks(List newTasks) {
		tasks.clear();
		tasks.addAll(newTasks);
	}
}
