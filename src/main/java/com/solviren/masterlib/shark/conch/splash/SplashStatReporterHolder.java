/*
 * Holds the single SplashStatReporter, created when getInstance first initializes this class.
 */
package com.solviren.masterlib.shark.conch.splash;

class SplashStatReporterHolder {
    static final SplashStatReporter instance = new SplashStatReporter();
}
