/*
 * Batch listener for a configuration update run: only the end of the whole batch matters here,
 * where the tips callback fires if the server listed at least one file id; start, progress and
 * per-item events are ignored.
 */
package com.bridera.lockercommon.net.tips;

import com.bridera.lockercommon.net.update.UpdateInfo;
import com.bridera.lockercommon.update.download.file.UpdateListener;

import java.util.ArrayList;

	class ConfUpdateCompletionListener implements UpdateListener {
		
		final ConfUpdateTipsEngine owner;
		final ArrayList fileIds;
		final TipsCallback callback;
		
		ConfUpdateCompletionListener(ConfUpdateTipsEngine owner, ArrayList fileIds,TipsCallback callback){
			this.owner=owner;
			this.fileIds=fileIds;
			this.callback=callback;
		}

		@Override
		public void onStart() {

		}

		@Override
		public void onProgress(UpdateInfo update, int percent) {

		}

		@Override
		public void onItemFinished(UpdateInfo update, int errcode) {

		}

		@Override
		public void onAllFinished() {
			if (fileIds.size() > 0) {
				if (callback != null) {
					callback.onComplete();
				}
			}
		}
	};
