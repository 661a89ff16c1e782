/*
 * Per-file download callback: when one configuration file download ends, it reads the error code
 * from the result bundle, passes it with that file's update entry to the batch listener, and
 * raises the finished flag shared by every file of the same batch.
 */
package com.bridera.lockercommon.net.tips;

import android.os.Bundle;

import com.bridera.lockercommon.net.NetCallback;
import com.bridera.lockercommon.net.update.UpdateInfo;
import com.bridera.lockercommon.update.download.file.UpdateListener;

import java.util.concurrent.atomic.AtomicBoolean;

	class ConfDownloadListener implements NetCallback {
		
		final ConfUpdateTipsEngine owner;
		final UpdateListener listener;
		final UpdateInfo info;
		final AtomicBoolean finished;
		
		ConfDownloadListener(ConfUpdateTipsEngine owner, UpdateListener listener,UpdateInfo info,AtomicBoolean finished){
			this.owner=owner;
			this.listener=listener;
			this.info=info;
			this.finished=finished;
		}

		@Override
		public void onProgress(Bundle bundle) {

		}

		@Override
		public void onFinish(Bundle bundle) {
			int errcode = bundle.getInt("key_errcode");

			if (listener != null)
				listener.onItemFinished(info, errcode);
			finished.set(true);
		}
	};
