/*
 * Marks the welcome shown before showing it, so an exception, which is swallowed, still stops
 * checkWelcomeGuide from posting it again.
 */
package com.solviren.master.main.ui.page;

/**
 * 欢迎界面 印尼
 */
class WelcomeShowTask implements Runnable {
	final ScoreGuideManager owner;

	WelcomeShowTask(final ScoreGuideManager owner) {
		this.owner = owner;
	}

	public void run() {
		try {
			GuideConfig.setWelcomeShown(owner.activity, true);
			owner.showWelcomeGuide(owner.activity);
		} catch (Throwable e) {
		}
	}
}
