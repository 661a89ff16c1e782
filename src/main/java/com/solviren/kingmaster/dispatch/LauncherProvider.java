/*
 * Lazily creates one shared ItemDispatcher with double-checked locking; once the instance exists,
 * the registry passed on later calls is ignored.
 */
package com.solviren.kingmaster.dispatch;

public class LauncherProvider {

    public volatile static ItemLauncher instance;

    private LauncherProvider() {
    }

    public static ItemLauncher getInstance(ItemRegistry provider) {
        if (instance == null) {
            synchronized (LauncherProvider.class) {
                if (instance == null) {
                    instance = new ItemDispatcher(provider);
                }
            }
        }
        return instance;
    }

}
