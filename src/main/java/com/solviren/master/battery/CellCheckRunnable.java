/*
 * Steps a cell-by-cell check animation on a CellLayout, one cell per run. Each run paints the cell
 * animated in the previous run with a drawable for its recorded state and reports progress. It
 * then either ends the pass or animates the next cell and posts checkTask again after a delay that
 * depends on that cell's state. focusIndex and checkCount live on the layout and carry state
 * between runs.
 */
package com.solviren.master.battery;

import android.view.View;

import com.kingstudio.purify.R;

class CellCheckRunnable implements Runnable
{
	final CellLayout cellLayout;

	CellCheckRunnable(CellLayout cellLayout)
	{
		this.cellLayout = cellLayout;
	}

	@Override
	public void run()
	{
		// focusIndex holds the state read for the previous cell, so the cell at checkCount - 1 is
		// painted with the matching result.
		switch (cellLayout.focusIndex)
		{
		case 0:
			cellLayout.setCellBackground(-1 + cellLayout.checkCount, R.drawable.battery_ok);
			break;
		case 1:
			cellLayout.setCellBackground(-1 + cellLayout.checkCount, R.drawable.battery_low);
			break;
		case 2:
			cellLayout.setCellBackground(-1 + cellLayout.checkCount, R.drawable.battery_inactive);
			break;
		default:
			cellLayout.setCellBackground(-1 + cellLayout.checkCount, R.drawable.battery_ok);
			break;
		}
		if (cellLayout.progressListener != null){
			// Example: checkCount 3 of 90 cells gives (int)(300 / 90.0) = 3; the equality case
			// pins the last step to exactly 100.
			int progress = cellLayout.checkCount == cellLayout.cellCount?100:(int)(100 * cellLayout.checkCount/(double)cellLayout.cellCount);
			cellLayout.progressListener.onProgress(progress);
		}

		// Passing the last cell ends the pass: runtimeState becomes 4 when no low or inactive
		// cells were recorded, 2 otherwise.
		if (cellLayout.checkCount < 0 || cellLayout.checkCount >= cellLayout.cellCount)	{
			if ((cellLayout.inactiveCells == null || cellLayout.inactiveCells
					.isEmpty())
					&& (cellLayout.lowCells == null || cellLayout.lowCells
							.isEmpty()))
				cellLayout.runtimeState = 4;
			else {
				cellLayout.runtimeState = 2;
			}
			cellLayout.lastState = 1;
			if (cellLayout.progressListener != null) {
				cellLayout.progressListener.onProgress(100);
			}
		} else {
			View cellView = cellLayout.getChildAt(cellLayout.checkCount);
			cellView.setBackgroundResource(R.drawable.battery_checking);
			cellLayout.focusIndex = cellLayout.getCellState(cellLayout
					.checkCount);
			int duration = 450;
			// Slower states get longer animations: 450 ms for state 0, 800 for 1 and 1200 for 2.
			switch (cellLayout.focusIndex) {
			case 0:
				duration = 450;
				break;
			case 1:
				duration = 800;
				break;
			case 2:
				duration = 1200;
				break;
			default:
				duration = 450;
				break;
			}
			cellLayout.cellAnimation.setDuration(duration);
			cellView.startAnimation(cellLayout.cellAnimation);
			// Incremented after the child is read, so the next run paints this same cell; the post
			// delay equals the animation length.
			cellLayout.checkCount =1 + cellLayout.checkCount;
			cellLayout.postDelayed(cellLayout.checkTask, duration);
		}
	}
}
