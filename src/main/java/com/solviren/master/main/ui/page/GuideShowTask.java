/*
 * Delayed step that shows the mood dialog with the reason type the check chose; any exception it
 * throws is swallowed.
 */
package com.solviren.master.main.ui.page;

class GuideShowTask implements Runnable {
	final GuideCheckTask guideTask;
	final int showType;

	GuideShowTask(final GuideCheckTask guideTask, int type) {
		this.guideTask = guideTask;
		this.showType = type;
	}

	public void run() {
		try {
			guideTask.scoreGuide.checkMoodFeeling(guideTask.scoreGuide.activity, showType);
		} catch (Throwable e) {
		}
	}
}
