package com.bridera.lockersuit.ui.mainpage;

/**
 * A part of the lock screen that follows its life (the pager's pages, the title, the ball, the
 * notification list) or a page shown over the pager (clean, city, news, web pages). The lock
 * screen's parts name the same moments differently; each moment's names are grouped below and all
 * of them are called. Every method does nothing unless a part overrides it.
 */
public interface MainPageListener {
	/** The lock screen (or the part) starts and resumes. */
	default void onStart() {
	}

	default void onResume() {
	}

	default void onPause() {
	}

	default void onStop() {
	}

	/** The lock screen goes away; the part lets go of what it holds. */
	default void onDestroy() {
	}

	default void unregisterListener() {
	}

	/** Back was pressed; true when the part used it. */
	default boolean onBackPressed() {
		return false;
	}

	default boolean handleBackPressed() {
		return false;
	}

	default boolean isBackHandled() {
		return false;
	}

	/** The middle page (the dashboard) was selected. */
	default void onMainPageShown() {
	}

	/** A page shown over the pager: added. */
	default void onPageCreate() {
	}

	default void onPageEnter() {
	}

	default void onPageInit() {
	}

	/** A page shown over the pager: on screen. */
	default void onShow() {
	}

	default void onPageShow() {
	}

	default void onPageShown() {
	}

	default void onPageStart() {
	}

	/** A page shown over the pager: taken off the screen. */
	default void onHide() {
	}

	default void onPageHide() {
	}

	default void onPageStop() {
	}

	default void onLeave() {
	}

	default void onPageLeave() {
	}

	/** A page that hides the title and the system bars. */
	default boolean isFullScreen() {
		return false;
	}

	/** A page that closes when the screen goes off. */
	default boolean isTransient() {
		return false;
	}

	default boolean canClose() {
		return true;
	}

	default boolean isScrollable() {
		return true;
	}

	/** The event center's own moments. */
	default void onOpenEdit() {
	}

	default void onOpenHome() {
	}

	default void onOpenSearch() {
	}
}
