package com.bridera.lockersuit.ui.mainpage;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.bridera.lockercommon.manager.LockerManager;
import com.bridera.lockersuit.ui.AdLoader;
import com.bridera.lockersuit.ui.LockerManagerView;
import com.bridera.lockersuit.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The lock screen's state, shared by its parts: the listeners of its life and of its pager, the
 * pages shown over the pager (the manager is their host and navigator), the scenario it was
 * started for, and one ad kept for the next result page.
 */
public class MainPageManager {
	private static MainPageManager instance;

	/** Switches for trying the lock screen (e.g. "TEST_MODE_NIGHT_TO_DAY"). */
	public final HashMap<String, Object> configs = new HashMap<String, Object>();

	private final ArrayList<MainPageListener> listeners = new ArrayList<MainPageListener>();
	private final ArrayList<MainPageScrollListener> scrollListeners = new ArrayList<MainPageScrollListener>();
	private final ArrayList<MainPageStateObserver> observers = new ArrayList<MainPageStateObserver>();
	private final ArrayList<View> pages = new ArrayList<View>();
	private MainPageCallback callback;
	private LockerManagerView managerView;
	private Activity activity;
	private long launchTime = -1L;
	private int widthSpec;
	private int heightSpec;
	private FragmentManager fragmentManager;
	private AdLoader cachedAd;
	private int pageType;
	/** 1: the screen went off, 2: the phone is charging. */
	private int scenarioType = 2;
	private int currentPage = 1;
	private boolean themeChanging;

	public static synchronized MainPageManager getInstance() {
		if (instance == null) {
			instance = new MainPageManager();
		}
		return instance;
	}

	/**
	 * Builds the lock screen for the activity: page type 1 is the lock screen itself (it counts as
	 * showing from now until it is destroyed), 3 its preview. The start intent may carry the
	 * start time ("locker_start_time") and the page to open ("locker_page", 1 the dashboard).
	 */
	public void init(Activity activity, MainPageCallback callback, int pageType) {
		onDestroy();
		this.activity = activity;
		this.callback = callback;
		this.pageType = pageType;
		Intent intent = activity.getIntent();
		launchTime = intent == null ? -1L : intent.getLongExtra("locker_start_time", -1L);
		int page = intent == null ? 1 : intent.getIntExtra("locker_page", 1);
		currentPage = 1;
		widthSpec = View.MeasureSpec.makeMeasureSpec(CommonUtils.getScreenWidth(activity), View.MeasureSpec.EXACTLY);
		heightSpec = View.MeasureSpec.makeMeasureSpec(CommonUtils.getScreenHeight(activity), View.MeasureSpec.EXACTLY);
		managerView = LockerManagerView.inflate(activity);
		managerView.initViews();
		if (page != 1) {
			managerView.setCurrentPage(page);
		} else {
			for (MainPageListener l : listenersCopy()) {
				l.onMainPageShown();
			}
		}
		if (pageType == 1) {
			LockerManager.getInstance().attach(activity);
		}
	}

	public LockerManagerView getManagerView() {
		return managerView;
	}

	/** The lock screen's background, for pages that draw over it. */
	public LockerManagerView getLockerTheme() {
		return managerView;
	}

	/** When the lock screen was asked for; -1 when the start did not say. */
	public long getLaunchTime() {
		return launchTime;
	}

	public int getWidthSpec() {
		return widthSpec;
	}

	public int getHeightSpec() {
		return heightSpec;
	}

	// ---- listeners

	public void addListener(MainPageListener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void registerListener(MainPageListener listener) {
		addListener(listener);
	}

	public void register(MainPageListener listener) {
		addListener(listener);
	}

	public void addPageListener(MainPageListener listener) {
		addListener(listener);
	}

	/** Takes the part out of every list it is in. */
	public void removeListener(Object listener) {
		listeners.remove(listener);
		scrollListeners.remove(listener);
	}

	public void unregisterListener(MainPageListener listener) {
		removeListener(listener);
	}

	public void addScrollListener(MainPageScrollListener listener) {
		if (listener != null && !scrollListeners.contains(listener)) {
			scrollListeners.add(listener);
		}
	}

	public void registerScrollListener(MainPageScrollListener listener) {
		addScrollListener(listener);
	}

	public void unregisterScrollListener(MainPageScrollListener listener) {
		scrollListeners.remove(listener);
	}

	public MainPageManager getObserverManager() {
		return this;
	}

	public void addObserver(MainPageStateObserver observer) {
		if (observer != null && !observers.contains(observer)) {
			observers.add(observer);
		}
	}

	private ArrayList<MainPageListener> listenersCopy() {
		return new ArrayList<MainPageListener>(listeners);
	}

	// ---- the pager

	/** From the pager: position is its left page, offset as {@link MainPageScrollListener} says. */
	public void dispatchPageScrolled(int position, float positionOffset) {
		float offset = 1 - (position + positionOffset);
		for (MainPageScrollListener l : new ArrayList<MainPageScrollListener>(scrollListeners)) {
			l.onPageScrolled(position, offset);
		}
	}

	public void dispatchPageSelected(int position) {
		currentPage = position;
		for (MainPageScrollListener l : new ArrayList<MainPageScrollListener>(scrollListeners)) {
			l.onPageSelected(position);
		}
		if (position == 1) {
			for (MainPageListener l : listenersCopy()) {
				l.onMainPageShown();
			}
		}
	}

	public void dispatchPageStateChanged() {
		for (MainPageScrollListener l : new ArrayList<MainPageScrollListener>(scrollListeners)) {
			l.onPageStateChanged();
		}
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public int getCurrentPageIndex() {
		return currentPage;
	}

	/** Whether the event center (the first page) is in front. */
	public boolean isCurrentPage() {
		return currentPage == 0 && pages.isEmpty();
	}

	/** The title (time, date, weather) shows only while no page covers the pager. */
	public boolean isTitleViewEnabled() {
		return pages.isEmpty();
	}

	// ---- pages over the pager: the manager is their host

	public MainPageManager getPageHost() {
		return this;
	}

	public MainPageManager getNavigator() {
		return this;
	}

	public MainPageManager getPageNavigator() {
		return this;
	}

	public MainPageManager getController() {
		return this;
	}

	public MainPageManager getContainer() {
		return this;
	}

	/** Shows the page over the pager; it replaces the page shown before. */
	public void showPage(View page, boolean anim) {
		if (managerView == null || page == null) {
			return;
		}
		for (View old : new ArrayList<View>(pages)) {
			leave(old);
		}
		pages.clear();
		pages.add(page);
		if (page instanceof MainPageListener) {
			MainPageListener l = (MainPageListener) page;
			l.onPageCreate();
			l.onPageEnter();
			l.onPageInit();
		}
		boolean fullScreen = page instanceof MainPageListener && ((MainPageListener) page).isFullScreen();
		managerView.showSubview(page, false, false, !fullScreen);
		if (page instanceof MainPageListener) {
			MainPageListener l = (MainPageListener) page;
			l.onShow();
			l.onPageShow();
			l.onPageShown();
			l.onPageStart();
		}
		dispatchPageStateChanged();
	}

	public void showPage(View page, int flags, boolean anim) {
		showPage(page, anim);
	}

	public void showView(View page) {
		showPage(page, true);
	}

	/** Takes the page shown over the pager away. */
	public void closeCurrentPage() {
		if (pages.isEmpty()) {
			return;
		}
		View page = pages.remove(pages.size() - 1);
		leave(page);
		if (managerView != null) {
			managerView.dismissSubview(true);
		}
		dispatchPageStateChanged();
	}

	public void dismissView() {
		closeCurrentPage();
	}

	public void goBack() {
		closeCurrentPage();
	}

	public void close() {
		closeCurrentPage();
	}

	public View getTopPage() {
		return pages.isEmpty() ? null : pages.get(pages.size() - 1);
	}

	private void leave(View page) {
		if (page instanceof MainPageListener) {
			MainPageListener l = (MainPageListener) page;
			l.onHide();
			l.onPageHide();
			l.onPageStop();
			l.onLeave();
			l.onPageLeave();
			removeListener(l);
		}
	}

	/** Unlocks the lock screen for the scene. */
	public void unlock(UnLockScene scene) {
		if (callback != null) {
			callback.onSceneSelected(scene);
		}
	}

	public MainPageCallback getMainPageCallback() {
		return callback;
	}

	// ---- the screen's life

	/** Back goes to the page over the pager first, then to the lock screen's parts; it never unlocks. */
	public void onBackPressed() {
		View top = getTopPage();
		if (top != null) {
			boolean used = false;
			if (top instanceof MainPageListener) {
				MainPageListener l = (MainPageListener) top;
				used = l.onBackPressed() || l.handleBackPressed() || l.isBackHandled();
			}
			if (!used) {
				closeCurrentPage();
			}
			return;
		}
		for (MainPageListener l : listenersCopy()) {
			if (l.onBackPressed() || l.handleBackPressed() || l.isBackHandled()) {
				return;
			}
		}
	}

	public void onResume() {
		for (MainPageListener l : listenersCopy()) {
			l.onStart();
			l.onResume();
		}
		if (currentPage == 1 && pages.isEmpty()) {
			for (MainPageListener l : listenersCopy()) {
				l.onMainPageShown();
			}
		}
	}

	public void onPause() {
		for (MainPageListener l : listenersCopy()) {
			l.onPause();
			l.onStop();
		}
		for (MainPageStateObserver o : new ArrayList<MainPageStateObserver>(observers)) {
			o.onVisibleChanged(false);
		}
	}

	public void onDestroy() {
		for (View page : new ArrayList<View>(pages)) {
			leave(page);
		}
		pages.clear();
		for (MainPageListener l : listenersCopy()) {
			l.onDestroy();
			l.unregisterListener();
		}
		listeners.clear();
		scrollListeners.clear();
		observers.clear();
		managerView = null;
		if (activity != null && pageType == 1) {
			LockerManager.getInstance().onClosed();
		}
		activity = null;
		callback = null;
		fragmentManager = null;
	}

	public void setVisibleToUser(boolean visible) {
		for (MainPageStateObserver o : new ArrayList<MainPageStateObserver>(observers)) {
			o.onVisibleChanged(visible);
		}
	}

	// ---- the scenario

	public void setScenarioType(int scenarioType) {
		this.scenarioType = scenarioType;
	}

	public int getMode() {
		return scenarioType;
	}

	/** Started by the charger: the title shows the battery instead of the date. */
	public boolean isBatteryMode() {
		return scenarioType == 2;
	}

	/** 1 the lock screen, 3 its preview. */
	public int getPageType() {
		return pageType;
	}

	public void setThemeChanging(boolean changing) {
		themeChanging = changing;
	}

	public void setFragmentManager(FragmentManager fragmentManager) {
		this.fragmentManager = fragmentManager;
	}

	public FragmentManager getFragmentManager() {
		return fragmentManager;
	}

	// ---- the ad kept between result pages

	public MainPageManager getAdCache() {
		return this;
	}

	/** Keeps a loaded ad for the next result page; one that was kept before is destroyed. */
	public void putAd(AdLoader ad) {
		if (cachedAd != null && cachedAd != ad) {
			cachedAd.destroy();
		}
		cachedAd = ad;
	}

	public AdLoader takeAd() {
		AdLoader ad = cachedAd;
		cachedAd = null;
		return ad;
	}
}
