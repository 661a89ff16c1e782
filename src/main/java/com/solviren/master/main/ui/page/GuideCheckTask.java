/*
 * Background check that decides whether to ask about the user's mood, run by startCheck. It holds
 * ScoreGuideManager's shared isCheckGuide flag for the whole run and clears it on every path. It
 * stops when the rate guide is done or three asks were made, then takes a reason type from the
 * first condition met. When a reason exists and no 'not good' answer is under three days old, it
 * raises the stored ask count and posts GuideShowTask after 1000 ms.
 */
package com.solviren.master.main.ui.page;

import com.solviren.common.thread.BackgroundRunner;
import com.solviren.common.thread.ManagedThread;
import com.solviren.common.utils.pm.Logger;
import com.solviren.kingmaster.toolbox.accessibility.config.AccessSettings;
import com.solviren.master.main.puremode.client.PureModeLogClient;
import com.solviren.masterlib.network.statics.StatsReporter;

class GuideCheckTask extends ManagedThread {
	final ScoreGuideManager scoreGuide;

	GuideCheckTask(final ScoreGuideManager scoreGuide) {
		this.scoreGuide = scoreGuide;
	}

	public void run() {
		Logger.log("score_guide", "mIsCheckGuide = " + scoreGuide.isCheckGuide);
		if (!scoreGuide.isCheckGuide) {
			scoreGuide.isCheckGuide = true;
			try {
				// Waits 1800 ms before reading any state; an interrupt is swallowed and the check
				// carries on.
				Thread.sleep(1800L);
			} catch (Throwable e) {
			}
			boolean isGuideDone = GuideConfig.isScoreGuideDone(scoreGuide.activity);// 5星评分
			if (isGuideDone) {
				Logger.log("score_guide", "has to score guide");
				scoreGuide.isCheckGuide = false;
				return;
			}
			int askCount = GuideConfig.getMoodAskCount(scoreGuide.activity);
			Logger.log("score_guide", "ask mood count = " + askCount);
			// Counts 0, 1 and 2 go on; from 3 onward the mood dialog is never asked again.
			if (askCount >= 3) {
				scoreGuide.isCheckGuide = false;
				return;
			}
			boolean showDialog = false;
			int type = 0;
			// Types 0 and 1 are tried only when this setting is off; type 0 wins over type 1
			// because the memory sum is read only when type 0 failed.
			if (!AccessSettings.isAccess15Enabled(scoreGuide.activity)) {
				long autoStartCount = PureModeLogClient.countTodayLogs();
				Logger.log("score_guide", "stop app auto start count = " + autoStartCount);
				if (autoStartCount >= 100) {
					showDialog = true;
					type = 0;
				}
				if (!showDialog) {
					long totalPssSize = scoreGuide.getTotalPss();
					Logger.log("score_guide", "___totalMemory = " + totalPssSize);
					Logger.log("score_guide", "FLAG_FREED_RAM = " + 5242880);
					if (totalPssSize >= 5242880) {
						showDialog = true;
						type = 1;
					}
				}
			}
			if (!showDialog) {
				// Integer division floors: 604799999 ms gives 6 days, while 604800000 gives 7.
				int pureModeOpendays = (int) (PureModeLogClient.getElapsedTime(scoreGuide.activity) / 86400000);
				Logger.log("score_guide", "Pure Mode opendays = " + pureModeOpendays);
				if (pureModeOpendays >= 7) {
					showDialog = true;
					type = 2;
				}
			}
			if (!showDialog) {
				scoreGuide.isCheckGuide = false;
				return;
			}
			// 心情显示
			long noGoodFeelingTime = GuideConfig.getLastNoGoodTime(scoreGuide.activity);
			Logger.log("score_guide", "_________noGoodFeelingTime = " + noGoodFeelingTime);
			Logger.log("score_guide", "System.currentTimeMillis() = " + System.currentTimeMillis());
			// A 'not good' time under 259200000 ms (three days) old skips the ask without counting
			// it; 0 means none was recorded.
			if (noGoodFeelingTime > 0 && System.currentTimeMillis() - noGoodFeelingTime < 259200000) {
				Logger.log("score_guide", "not time to ask mood again");
			} else {
				GuideConfig.setMoodAskCount(scoreGuide.activity, askCount + 1);
				Logger.log("score_guide", "ready to show dialog");
				StatsReporter.report(382002);
				BackgroundRunner.postDelayed(new GuideShowTask(this, type), 1000);
			}
			scoreGuide.isCheckGuide = false;
		}
	}
}
