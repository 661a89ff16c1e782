package com.solviren.master.config;

/**
 * Build flag of the Google Play variant (feedback through forms, the GP ad placements); off in
 * this build.
 */
public class FeedbackUrls {
    public static boolean formsEnabled = false;
}
