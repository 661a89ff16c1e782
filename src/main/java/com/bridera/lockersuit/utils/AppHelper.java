package com.bridera.lockersuit.utils;

/**
 * App helpers of the settings screen; it calls none yet.
 */
public class AppHelper {
}
