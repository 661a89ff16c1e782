/*
 * Holds the single SplashLauncher, which is created when this class is first initialized.
 */
package com.solviren.master.main.splash;

// 单实例静态类。
class SplashLauncherHolder
{
	static final SplashLauncher instance = new SplashLauncher();
}
