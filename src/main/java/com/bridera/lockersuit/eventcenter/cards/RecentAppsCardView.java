/*
 * Shows recent apps in an AppsRecentlyView card and allows folding only when there are more apps
 * than one row holds. Construction picks a loader by SDK level. Below 21 it queues
 * LegacyRecentAppsTask. Otherwise it queues refreshTask and calls
 * RecentAppsProvider.loadRecentApps(20, true, ...) with an AppsRecentCallback. updateApps removes
 * duplicates before passing the list to the view.
 */
package com.bridera.lockersuit.eventcenter.cards;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.bridera.lockercommon.thread.NetworkRequestManager;
import com.bridera.lockersuit.eventcenter.base.BaseCardView;
import com.bridera.lockersuit.eventcenter.model.RecentAppsProvider;
import com.bridera.lockersuit.eventcenter.views.AppsRecentlyView;

import java.util.ArrayList;
import java.util.List;

public class RecentAppsCardView extends BaseCardView {

	SharedPreferences prefs;
	private AppsRecentlyView recentAppsView;
	
	
	boolean manuallyFolded = false;
	
	public RecentAppsCardView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		prefs = context.getSharedPreferences("locker_ec.xml", 0);
		if (Build.VERSION.SDK_INT < 21) {
			NetworkRequestManager.getInstance().execute(new LegacyRecentAppsTask(this), "getRecentlyApps -- 4.4");
		} else {
			// refreshTask is declared further down, but field initializers run after super(...)
			// and before this body, so it is already set here.
			NetworkRequestManager.getInstance().execute(refreshTask, "getRecentlyApps");
			
			AppsRecentCallback recentCb = new AppsRecentCallback(this);
			RecentAppsProvider provider = RecentAppsProvider.getInstance(getContext());
			provider.loadRecentApps(20, true, recentCb);
		}
	}

	
	
	public RecentAppsCardView(Context context) {
		this(context, null);
	}

	public RecentAppsCardView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}


	Runnable refreshTask = new RecentAppsRefreshTask(this);


	final void initTitleBar() {
		RunningProcessTask task = new RunningProcessTask(this);
		NetworkRequestManager.getInstance().execute(task, "requestRunningProcessList");
	}

	
	
	public void updateApps(List<String> apps, boolean refreshAll) {
		
		if (apps != null) {
			// 需要去重
			apps = uniqueApps(apps);
			
		}
		recentAppsView.setDatas(apps);
		// manuallyFolded changes only when refreshAll is false. A null list reaches the view as
		// null and turns folding off.
		if (apps != null && apps.size() > recentAppsView.getCountOfRow()) {
			if (!refreshAll)
				manuallyFolded = true;
			setCardFoldEnable(true);
		} else {
			if (!refreshAll)
				manuallyFolded = false;
			setCardFoldEnable(false);
		}
	}

	/**
	 * Keeps the first occurrence of each entry in order, so [a, b, a] gives [a, b]. A null input
	 * gives an empty list. Because of contains, the time grows with the square of the list size.
	 */
	public static List<String> uniqueApps(List<String> apps) {
		List<String> list = new ArrayList<String>();
		if (apps != null) {
			for (String string : apps) {
				if (!list.contains(string)) {
					list.add(string);
				}
			}
		}
		return list;
	}

	@Override
	protected void setContainerHidden(boolean hidden) {
		// Hidden passes 4 as the first limit and shown passes 8, while the second stays 4. Nothing
		// happens until getConvertView has created recentAppsView.
		if (recentAppsView != null) {
			if (hidden) {
				recentAppsView.setLayoutLimits(4, 4);
			} else {
				recentAppsView.setLayoutLimits(8, 4);
			}
		}
	}

	@Override
	protected View getConvertView() {
		recentAppsView = new AppsRecentlyView(getContext());
		return recentAppsView;
	}

}
