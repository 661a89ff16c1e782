package com.bridera.lockersuit.ui.mainpage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bridera.lockersuit.IdRes;
import com.bridera.lockersuit.LayoutIds;
import com.bridera.lockersuit.ui.OnEventUpListener;
import com.bridera.lockersuit.ui.OneKeyClearView;
import com.bridera.lockersuit.ui.component.GrowthBallPresenter;
import com.bridera.lockersuit.ui.component.LockerIconView;
import com.bridera.lockersuit.ui.component.NotificationListView;
import com.bridera.lockersuit.ui.component.ViewListener;

/**
 * The lock screen's middle page, under the title: the battery ball, the notifications the locker
 * received, and at the bottom the lock icon (slide it up to unlock) and the boost icon (tap it
 * for the one-key clean).
 */
public class DashboardView extends FrameLayout implements MainPageListener, OnEventUpListener, ViewListener {
	private GrowthBallPresenter ballPresenter;
	private NotificationListView notificationList;
	private LockerIconView unlockIcon;
	private LockerIconView boostIcon;

	public static DashboardView inflate(Context context) {
		DashboardView view = (DashboardView) LayoutInflater.from(context).inflate(LayoutIds.dashboard_view, null);
		view.initViews();
		return view;
	}

	public DashboardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void initViews() {
		LinearLayout ballArea = (LinearLayout) findViewById(IdRes.dashboard_ball_area);
		ballPresenter = new GrowthBallPresenter(getContext());
		ballArea.addView(ballPresenter.getView());
		ballPresenter.refreshBatteryInfo();

		FrameLayout listArea = (FrameLayout) findViewById(IdRes.dashboard_list_area);
		notificationList = NotificationListView.inflateView(getContext());
		listArea.addView(notificationList);
		onContentChanged(notificationList.initViews(this));

		View panel = findViewById(IdRes.dashboard_panel);
		unlockIcon = (LockerIconView) findViewById(IdRes.dashboard_unlock);
		boostIcon = (LockerIconView) findViewById(IdRes.dashboard_boost);
		for (LockerIconView icon : new LockerIconView[] { unlockIcon, boostIcon }) {
			icon.setBackgroundPanel(panel);
			icon.setScopeView(icon);
			icon.setOnEventUp(this);
		}
	}

	@Override
	public void onContentChanged(boolean hasContent) {
		notificationList.setVisibility(hasContent ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public void onPanelHidden(View icon) {
		MainPageManager.getInstance().unlock(UnLockScene.SLIDE);
	}

	@Override
	public void onIconClicked(View icon) {
		if (icon == boostIcon) {
			OneKeyClearView clearView = new OneKeyClearView(getContext());
			clearView.setNavigation(MainPageManager.getInstance().getMainPageCallback());
			MainPageManager.getInstance().showPage(clearView, true);
		}
	}

	@Override
	public void onResume() {
		notificationList.onResume();
	}

	@Override
	public void onMainPageShown() {
		ballPresenter.onShow();
	}

	@Override
	public void onDestroy() {
		notificationList.onDestroy();
	}
}
