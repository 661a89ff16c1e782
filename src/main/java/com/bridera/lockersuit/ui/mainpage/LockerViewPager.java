/*
 * ViewPager holding three pages built by factories in initPages: the ECMainView page, the
 * dashboard and the weather detail, in that order. It registers itself with MainPageManager, and
 * initPages registers the dashboard and weather pages too. onPause empties the page list and
 * onResume refills it with the same page objects, then forwards onResume to the page being shown.
 * Touch handling catches IllegalArgumentException from ViewPager and reports the event as
 * unhandled.
 */
package com.bridera.lockersuit.ui.mainpage;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bridera.lockersuit.eventcenter.views.ECMainView;
import com.bridera.lockersuit.eventcenter.views.ECMainViewFactory;
import com.bridera.lockersuit.weatherInfo.WeatherDetailView;

import java.util.ArrayList;
import java.util.List;

public class LockerViewPager extends ViewPager implements MainPageListener {
	/**
	 * Returned as is by getLockerPageViews, so clearing or refilling it changes what any holder of
	 * that reference sees; index 1 is the dashboard.
	 */
	private List pageViews = new ArrayList();
	DashboardView dashboardPage;
	private WeatherDetailView weatherPage;
	private ECMainView mainPage;

	/**
	 * Alpha is 1 - |position| with a floor of 0.25, e.g. 0.5 gives 0.5 and 0.9 gives 0.25; a
	 * centred page or one a full page or more away stays opaque.
	 */
	private ViewPager.PageTransformer pageTransformer = new ViewPager.PageTransformer() {
		public void transformPage(View page, float positionOffset) {
			float position = (float) Math
					.abs((double) positionOffset);
			if (position > 0.0f && position < 1.0f) {
				page.setAlpha(Math.max(0.25f, 1.0f - position));
			} else {
				page.setAlpha(1.0f);
			}
		}
	};

	private final Context context;

	public LockerViewPager(Context context) {
		this(context, null);
	}

	public LockerViewPager(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		this.context = context;
		MainPageManager.getInstance().addListener(this);

	}

	/**
	 * Must run before onResume can restore pages, since onResume refills only once dashboardPage
	 * is set. Every page gets the same width and height specs; the main page is not added as a
	 * listener here, and true reverses the drawing order.
	 */
	public void initPages() {
		pageViews.clear();
		dashboardPage = (DashboardView) new DashboardViewFactory(context)
				.create(MainPageManager.getInstance()
						.getWidthSpec(),
						MainPageManager.getInstance().getHeightSpec());
		mainPage = (ECMainView) new ECMainViewFactory(
				context).create(MainPageManager.getInstance()
				.getWidthSpec(),
				MainPageManager.getInstance().getHeightSpec());
		weatherPage = (WeatherDetailView) new WeatherDetailViewFactory(context)
				.create(MainPageManager.getInstance()
						.getWidthSpec(),
						MainPageManager.getInstance().getHeightSpec());
		pageViews.add(mainPage);
		pageViews.add(dashboardPage);
		pageViews.add(weatherPage);
		MainPageManager.getInstance()
				.addListener((MainPageListener) dashboardPage);
		MainPageManager.getInstance()
				.addListener((MainPageListener) weatherPage);
		setPageTransformer(true, pageTransformer);
	}

	public List getLockerPageViews() {
		return pageViews;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onResume() {
		// onPause took the pages out; the same pages come back, on the page shown before.
		if (pageViews.isEmpty() && dashboardPage != null) {
			pageViews.add(mainPage);
			pageViews.add(dashboardPage);
			pageViews.add(weatherPage);
			getAdapter().notifyDataSetChanged();
		}
		// get throws IndexOutOfBoundsException while the list is empty because initPages never
		// ran; that and any other exception are ignored.
		try {
			View view = (View) pageViews.get(getCurrentItem());
			if (view instanceof MainPageListener) {
				((MainPageListener) view).onResume();
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onPause() {
		// Needs an adapter to be set. onResume puts the pages back.
		pageViews.clear();
		getAdapter().notifyDataSetChanged();
	}

	@Override
	public boolean onBackPressed() {
		// Return to the middle page first
		if (getVisibility() == View.VISIBLE && getCurrentItem() != 1)
			setCurrentItem(1, true);
		// Returns false even after moving to index 1.
		return false;
	}

	/**
	 * An IllegalArgumentException from ViewPager is printed and the event reported as not handled.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		try {
			return super.onTouchEvent(event);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return false;
	}
}
