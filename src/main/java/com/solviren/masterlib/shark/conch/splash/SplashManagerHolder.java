package com.solviren.masterlib.shark.conch.splash;

class SplashManagerHolder {
    static final SplashManager instance = new SplashManager();
}
