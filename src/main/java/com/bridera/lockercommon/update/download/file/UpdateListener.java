package com.bridera.lockercommon.update.download.file;

import com.bridera.lockercommon.net.update.UpdateInfo;

/**
 * Hears a batch of file downloads: its start, each file's progress and end, then the batch's end.
 */
public interface UpdateListener {

	void onStart();

	void onProgress(UpdateInfo update, int percent);

	void onItemFinished(UpdateInfo update, int errcode);

	void onAllFinished();
}
