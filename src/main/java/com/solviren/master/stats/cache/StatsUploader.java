package com.solviren.master.stats.cache;

import com.solviren.common.filesystem.storage.FileStorage;
import com.solviren.common.filesystem.storage.event.EventStore;
import com.solviren.common.filesystem.storage.event.StorageEvent;
import com.solviren.common.thread.ManagedThread;
import com.solviren.masterlib.shark.report.ReportSender;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StatsUploader {
	private static ManagedThread uploadTask = new UploadTask();

	public static synchronized void save(SampleStats paramSampleStats) {
		if (paramSampleStats != null)
			FileStorage.getEventStore().addEvent(paramSampleStats.toRecord());
	}

	/**
	 * Merges all stored samples into one averaged record and uploads only that record.
	 */
	static void upload() {
		EventStore dataCache = FileStorage.getEventStore();
		List records;
		synchronized (StatsUploader.class) {
			records = dataCache.getEvents(180254);
			dataCache.clearEvents(180254);
		}
		if ((records == null) || (records.size() < 1))
			return;
		
		SampleStats stats = new SampleStats();
		Iterator localIterator = records.iterator();
		while (localIterator.hasNext()) {
			StorageEvent localStorageEvent = (StorageEvent)localIterator.next();
			if (localStorageEvent != null)
				stats.loadFrom(localStorageEvent);				
		}
		
		StorageEvent record = stats.toRecord();
		List arrayOfString = new ArrayList();
		arrayOfString.add(record.toUploadData());
		
		if (!arrayOfString.isEmpty()) {
			boolean bool = ReportSender.getInstance().uploadRecords(arrayOfString);
			// Stored records are cleared when read. On failure only the merged record is put
			// back, so the next pass averages it as a single sample.
			if (!bool) {
				dataCache.addEvent(record);
			}
		}
	}

}
