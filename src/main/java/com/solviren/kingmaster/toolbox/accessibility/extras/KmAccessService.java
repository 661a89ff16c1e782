package com.solviren.kingmaster.toolbox.accessibility.extras;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

import com.solviren.kingmaster.toolbox.accessibility.control.AccessibilityController;

/**
 * The app's accessibility service, which the user switches on in the system's accessibility
 * settings (AccessibilityController.isAccessRunning looks for it there). Once the system connects
 * it, a caller waiting for it to come on is told; it acts on no event.
 */
public class KmAccessService extends AccessibilityService {
    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        AccessibilityController.getInstance().onServiceConnected();
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }
}
