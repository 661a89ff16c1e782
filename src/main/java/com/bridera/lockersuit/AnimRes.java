package com.bridera.lockersuit;

/**
 * Animation ids of the locker's screens.
 */
public class AnimRes {
	public static final int change_ring_rotate = R.anim.change_ring_rotate;
}
