package com.bridera.lockersuit.ui.mainpage;

import android.content.Intent;

/**
 * A page shown over the lock screen that says which broadcasts close it.
 */
public interface LockerPage {
	boolean isScreenOffIntent(Intent intent);
}
