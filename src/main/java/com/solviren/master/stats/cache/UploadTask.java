/*
 * Managed thread whose run performs one StatsUploader upload pass.
 */
package com.solviren.master.stats.cache;

import com.solviren.common.thread.ManagedThread;

final class UploadTask extends ManagedThread
{
	@Override
	public void run()
	{
		StatsUploader.upload();
	}
}
