/*
 * A page view that registers for weather updates when bound and, on each resume after its views
 * are ready, reports usage stats, starts the wave animation, refreshes stale notifications,
 * refreshes an open weather detail and asks for a weather update.
 */
package com.bridera.lockersuit.ui;

import android.content.Context;
import android.util.AttributeSet;
import com.bridera.lockersuit.utils.CommonUtils;
import com.bridera.lockersuit.utils.LockerLogger;
import com.bridera.lockersuit.utils.StatsReporter;

public class LockerActivityView extends LockerPageView {
	private static final String TAG = LockerActivityView.class.getSimpleName();

	public LockerActivityView(Context context) {
		this(context, null);
	}

	public LockerActivityView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LockerActivityView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void bindData(FinishListener finishListener, int screenId) {
		super.bindData(finishListener, screenId);
		// With no weather service the callback is simply not registered.
		if (weatherService != null) {
			weatherService.register(this.weatherCallback);
		}
	}

	@Override
	public void onResumeView() {
		// Until the views are ready the whole resume step, stats included, is skipped.
		if (!this.viewsReady)
			return;
		StatsReporter.getInstance().report(397519, null, true);
		waveController.start();

		if (CommonUtils.isNoticeAccessEnabled(appContext)) {
			if (this.notificationModel.needsRefresh()) {
				this.notificationModel.refresh();
				notificationAdapter.notifyDataSetChanged();
			}
		}
		if (weatherDetailView != null) {
			// An empty container means no detail is showing, so nothing is refreshed.
			if (weatherDetailContainer.getChildCount() > 0) {
				weatherDetailView.refresh();
			}
		}

		boolean isEnabled = CommonUtils.isNoticeAccessEnabled(appContext);
		StatsReporter.getInstance().report(397507, null, isEnabled);
		updateWeather(0);
	}

}
