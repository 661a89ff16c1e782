/*
 * A page view variant that does its start-up work at bind time: it registers the weather callback,
 * takes focus and key events, starts the wave animation once and refreshes stale notifications.
 * Its resume step repeats the stats and notification and detail refresh work but neither restarts
 * the wave animation nor requests a weather update. Showing weather detail hides the three main
 * sections and animates the detail container in below the status bar.
 */
package com.bridera.lockersuit.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import com.bridera.lockersuit.utils.CommonUtils;
import com.bridera.lockersuit.utils.LockerLogger;
import com.bridera.lockersuit.utils.ScreenUtils;
import com.bridera.lockersuit.utils.StatsReporter;
import com.bridera.lockersuit.weatherInfo.WeatherDetailListener;

public class LockerFloatView extends LockerPageView {
	static final String TAG = LockerFloatView.class.getSimpleName();
	private OnKeyListener keyListener = new LockerFloatKeyListener(this);

	public LockerFloatView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public LockerFloatView(Context context) {
		this(context, null);
	}

	public LockerFloatView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	@Override
	public void bindData(FinishListener finishListener, int screenId) {
		super.bindData(finishListener, screenId);
		if (weatherService != null) {
			weatherService.register(this.weatherCallback);
		}
		setOnKeyListener(keyListener);
		// The view must be focusable to be given key events, so without this the key listener set
		// above would never be called.
		setFocusable(true);
		StatsReporter.getInstance().report(397519, null, true);
		waveController.start();

		if (CommonUtils.isNoticeAccessEnabled(appContext)) {
			if (notificationModel.needsRefresh()) {
				notificationModel.refresh();
				notificationAdapter.notifyDataSetChanged();
			}
		}
		boolean isEnabled = CommonUtils.isNoticeAccessEnabled(appContext);
		StatsReporter.getInstance().report(397507, null, isEnabled);
	}

	@Override
	public void onResumeView() {
		if (!viewsReady)
			return;
		StatsReporter.getInstance().report(397519, null, true);
		if (CommonUtils.isNoticeAccessEnabled(appContext)) {
			if (notificationModel.needsRefresh()) {
				notificationModel.refresh();
				notificationAdapter.notifyDataSetChanged();
			}
		}
		if (weatherDetailView != null) {
			if (weatherDetailContainer.getChildCount() > 0) {
				weatherDetailView.refresh();
			}
		}
		boolean isEnabled = CommonUtils.isNoticeAccessEnabled(appContext);
		StatsReporter.getInstance().report(397507, null, isEnabled);
	}

	@Override
	protected void showWeatherDetail(WeatherDetailListener info) {
		topLayout.setVisibility(View.GONE);
		middleLayout.setVisibility(View.GONE);
		bottomLayout.setVisibility(View.GONE);

		weatherDetailView.setData(info, finishListener);
		// Clearing first detaches any earlier copy of the detail view, since adding a view that
		// still has a parent throws.
		weatherDetailContainer.removeAllViews();
		weatherDetailContainer.addView(weatherDetailView);
		// The cast requires the container's parent to be a FrameLayout.
		FrameLayout.LayoutParams textSwitcherLayoutParams = (FrameLayout.LayoutParams) weatherDetailContainer
				.getLayoutParams();
		textSwitcherLayoutParams.topMargin = ScreenUtils.getStatusBarHeight(appContext);
		LockerLogger.log(TAG, "StatusBarHeight: " + textSwitcherLayoutParams.topMargin);
		// Setting the params again makes the new top margin take effect.
		weatherDetailContainer.setLayoutParams(textSwitcherLayoutParams);

		// The animation runs only after the container holds the detail view and has its margin.
		animationFactory.startShowAnimation(appContext, weatherDetailContainer);

		StatsReporter.getInstance().report(397516, null, true);
		StatsReporter.getInstance().report(397532, null, true);
	}
}
