package com.solviren.kingmaster.root.strategy;

/**
 * The root check of the settings pages, which they register with RootCommandExecutor: root is
 * there when the device's su grants a root shell, as RootCommandExecutor asks it.
 */
public class RootCheckStrategy {
}
