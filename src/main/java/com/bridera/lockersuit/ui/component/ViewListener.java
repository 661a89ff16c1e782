package com.bridera.lockersuit.ui.component;

/**
 * The page that holds the notification list: told whether the list has anything to show.
 */
public interface ViewListener {
	void onContentChanged(boolean hasContent);
}
