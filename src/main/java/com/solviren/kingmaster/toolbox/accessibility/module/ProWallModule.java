package com.solviren.kingmaster.toolbox.accessibility.module;

import com.solviren.kingmaster.toolbox.accessibility.control.AccessibilityController;

/**
 * The process wall of accessibility mode: it stops apps through the app's accessibility
 * service, so it is on exactly while that service is switched on.
 */
public class ProWallModule {
    public boolean isEnabled() {
        return AccessibilityController.getInstance().isAccessRunning();
    }
}
