package com.bridera.lockersuit;

/**
 * Animation ids of the locker's screens.
 */
public class AnimRes {
	public static final int change_ring_rotate = R.anim.change_ring_rotate;
	public static final int enter_in = R.anim.enter_in;
	public static final int not_change = R.anim.not_change;
	public static final int exit_out = R.anim.exit_out;
}
