/*
 * Steps the repair animation over the cells in sortedCells, one cell per run, with repairCount as
 * the position. Each run marks the previously repaired cell ok, reports progress, then animates
 * the next cell and posts repairTask again, or ends with runtimeState 4 once the list is done. A
 * missing or empty list ends at once with lastState 3 and progress 100.
 */
package com.solviren.master.battery;

import android.view.View;

import com.kingstudio.purify.R;

class ListCheckRunnable implements Runnable
{
	final CellLayout cellLayout;

	ListCheckRunnable(CellLayout cellLayout)
	{
		this.cellLayout =cellLayout;
	}

	@Override
	public void run()
	{
		if ((cellLayout.sortedCells == null) || (cellLayout.sortedCells.size() <= 0)) {
			cellLayout.lastState = 3;
			cellLayout.runtimeState = 4;
			if (cellLayout.progressListener != null) {
				cellLayout.progressListener.onProgress(100);
			}
			return;
		}

		// repairCount - 1 is the cell animated in the previous run; skipped on the first run, when
		// repairCount is 0.
		if ((cellLayout.repairCount > 0) && (cellLayout.repairCount <= cellLayout.sortedCells.size())) {
			View cellView = cellLayout.getChildAt(((Integer) cellLayout.sortedCells.get(cellLayout.repairCount - 1)).intValue());
			if (cellView != null) {
				cellView.setBackgroundResource(R.drawable.battery_ok);
				cellView.clearAnimation();
			}
			if (cellLayout.progressListener != null) {
				// Example: 2 of 3 cells repaired gives (int)(200 / 3.0) = 66.
				int progress = cellLayout.repairCount == cellLayout.sortedCells.size()?100:(int)(100 * cellLayout.repairCount/(double)cellLayout.sortedCells.size());
				cellLayout.progressListener.onProgress(progress);
			}
		}
		int repeatCount = 2;
		if ((cellLayout.repairCount >= 0) && (cellLayout.repairCount < cellLayout.sortedCells.size())) {
			View cellView = cellLayout.getChildAt(((Integer)cellLayout.sortedCells.get(cellLayout.repairCount)).intValue());
			if (cellView != null) {
				cellView.setBackgroundResource(R.drawable.battery_checking);
				// State 2 repeats 3 times, others 2; the delay below is repeatCount times the 800
				// ms duration, so 1600 or 2400 ms.
				switch (cellLayout.getCellState(((Integer)cellLayout.sortedCells.get(cellLayout.repairCount)).intValue()))
				{
				case 1:
					repeatCount = 2;
					break;
				case 2:
					repeatCount = 3;
				    break;
				default:
					repeatCount = 2;
				}

				cellLayout.cellAnimation.setDuration(800);
				cellLayout.cellAnimation.setRepeatCount(repeatCount);
				cellView.startAnimation(cellLayout.cellAnimation);
			}
			// Advanced even when the child view is null, so a missing view does not stall the
			// sequence.
			cellLayout.repairCount = 1 + cellLayout.repairCount;
			cellLayout.postDelayed(cellLayout.repairTask, repeatCount * 800);
		} else {
			cellLayout.runtimeState = 4;
			if (cellLayout.progressListener != null)
				cellLayout.progressListener.onProgress(100);
		}
	}
}
