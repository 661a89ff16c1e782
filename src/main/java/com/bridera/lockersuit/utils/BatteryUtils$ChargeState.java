/*
 * Names three charge phases as enum constants: quick, continuous and trickle.
 */
package com.bridera.lockersuit.utils;

public enum BatteryUtils$ChargeState {
	QUICK_CHARGE, CONTINUOUS_CHARGE, TRICKLE_CHARGE;
}
