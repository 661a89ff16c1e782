/*
 * Builds the result text, title and button label from batteryMode and shows them, then arms the
 * 4000 ms message 3 that shows an ad or closes the page.
 */
package com.solviren.master.main.ui.shortcut;

import com.kingstudio.purify.R;
import com.solviren.common.utils.misc.MemoryUtil;

class ResultRunnable implements Runnable {
	ResultRunnable(MemoryShortcutActivity self) {
		this.activity = self;
	}

	@Override
	public void run() {
		// When state is 2 it also queues message 1 with no delay, so the launcher starts right
		// after the result.
		if (activity.state == 2) {
			activity.sendDelayedMessage(1, 0);
		}

		String result;
		if (activity.batteryMode) {
            result = activity.getStringById(R.string.purify_result_release_optimized_text);
        } else {
            // Only the junk variant shows a number: cleanedSize, set by onKillFinished, is
            // formatted into the text, and it is 0 if no kill has finished.
            result = String.format(activity.getStringById(R.string.purify_result_release_text), 
            		MemoryUtil.formatSize(activity.cleanedSize));
		}

		String batteryTitle = activity.batteryMode ? activity.getStringById(R.string.purify_result_battery_title_text) : activity.getStringById(R.string.purify_result_junk_title_text);
		String buttonText = activity.batteryMode ? activity.getStringById(R.string.purify_result_battery_button_text) : activity.getStringById(R.string.purify_result_junk_button_text);

        if (activity.pageView != null) {
            activity.pageView.showResult(result, batteryTitle, buttonText);
            //1 -- 桌面快捷方式； 2 -- 通知栏；
            if (activity.enterAction == 1) {
                //true -- 电池优化建议； false -- 其他；
                activity.reportAction(activity.batteryMode ? 382213 : 382215);
            } else if (activity.enterAction == 2) {
                //true -- 电池优化建议； false -- 其他；
                activity.reportAction(activity.batteryMode ? 382201 : 382203);
            }
        }
        activity.sendDelayedMessage(3, 4000L);
    }

    private final MemoryShortcutActivity activity;
}
