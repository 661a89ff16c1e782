package com.bridera.lockersuit;

/**
 * Dimension ids of the locker's views.
 */
public class DimenRes {
	public static final int weahter_deatil_content_height = R.dimen.weahter_deatil_content_height;
}
