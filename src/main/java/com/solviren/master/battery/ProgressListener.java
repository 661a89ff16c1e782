/*
 * Callback that receives check or repair progress as a whole percent, sent as 100 when a pass
 * ends.
 */
package com.solviren.master.battery;

interface ProgressListener
{
	void onProgress(int progress);
}
