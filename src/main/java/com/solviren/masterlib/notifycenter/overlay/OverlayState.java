package com.solviren.masterlib.notifycenter.overlay;

/**
 * What the shade needs before its window can be added: notification access for the app, the
 * overlay (draw over other apps) permission, and whether the window is already shown. The state is
 * ready when both grants are there.
 */
public class OverlayState {
    private final boolean notifyGranted;
    private final boolean overlayShown;
    private final boolean permissionGranted;

    public OverlayState(boolean notifyGranted, boolean overlayShown, boolean permissionGranted) {
        this.notifyGranted = notifyGranted;
        this.overlayShown = overlayShown;
        this.permissionGranted = permissionGranted;
    }

    public boolean isStateReady() {
        return notifyGranted && permissionGranted;
    }

    public boolean isNotifyGranted() {
        return notifyGranted;
    }

    public boolean isOverlayShown() {
        return overlayShown;
    }

    public boolean isPermissionGranted() {
        return permissionGranted;
    }
}
