/*
 * Main-looper handler that feeds pending tasks to ThreadPoolManager one message at a time,
 * retrying every 3 seconds while the manager is paused.
 */
package com.bridera.lockercommon.thread;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bridera.lockercommon.util.LockerLog;

class PoolHandler extends Handler {
	static final int MSG_EXCUTE_TASK = 0x0001;

	final ThreadPoolManager manager;

	PoolHandler(ThreadPoolManager manager, Looper looper) {
		super(looper);
		this.manager = manager;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case MSG_EXCUTE_TASK:
			// Drops duplicate queued triggers, since each pass reposts itself while work remains.
			removeMessages(msg.what);
			LockerLog.info("ThreadPoolManager", "handle MSG_EXCUTE_TASK");
			if (manager.isPaused()) {
				LockerLog.info("ThreadPoolManager", "is pause");
				long curTime = System.currentTimeMillis();
				// Once more than 30 seconds have passed since lastPauseTime, the pause is lifted;
				// the retry below then dispatches.
				if (Math.abs(ThreadPoolManager.lastPauseTime - curTime) > 30 * 1000l) {
					manager.wakeUp();
				}
				sendEmptyMessageDelayed(MSG_EXCUTE_TASK, 3000);
			} else {
				manager.executeNext();
			}
			break;
		default:
			break;
		}
	}
}
