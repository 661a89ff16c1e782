/*
 * Collects saved SampleStats records and uploads them as one merged record. save appends a record
 * to the event store. upload, run by UploadTask, takes every stored record with id 180254, folds
 * each into a fresh SampleStats as one sample and sends the resulting record.
 */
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

	public static synchronized void save(SampleStats stats) {
		if (stats != null)
			FileStorage.getEventStore().addEvent(stats.toRecord());
	}

	static void upload() {
		EventStore dataCache = FileStorage.getEventStore();
		List records;
		// Read and clear under the class lock that save also holds, so a concurrent save lands
		// either before the read or after the clear.
		synchronized (StatsUploader.class) {
			records = dataCache.getEvents(180254);
			dataCache.clearEvents(180254);
		}
		// Nothing to merge or send when the store held no records.
		if ((records == null) || (records.size() < 1))
			return;
		
		SampleStats stats = new SampleStats();
		Iterator iterator = records.iterator();
		while (iterator.hasNext()) {
			StorageEvent event = (StorageEvent)iterator.next();
			if (event != null)
				stats.loadFrom(event);				
		}
		
		StorageEvent record = stats.toRecord();
		List uploadData = new ArrayList();
		uploadData.add(record.toUploadData());
		
		if (!uploadData.isEmpty()) {
			boolean uploaded = ReportSender.getInstance().uploadRecords(uploadData);
			// Stored records are cleared when read. On failure only the merged record is put
			// back, so the next pass averages it as a single sample.
			if (!uploaded) {
				dataCache.addEvent(record);
			}
		}
	}

}
