package com.bridera.lockersuit.ui.mainpage;

/**
 * Follows the lock screen's pager. The offset is the middle page's distance from its place: 0 at
 * rest on it, 1 on the first page (the event center), -1 on the last (the weather).
 */
public interface MainPageScrollListener {
	void onPageScrolled(int position, float offset);

	void onPageSelected(int position);

	/** The pager started or stopped moving, or a page came over it or went. */
	default void onPageStateChanged() {
	}
}
