package com.solviren.masterlib.layer;

/**
 * Callback for scroll animation start and end.
 */
public interface AnimCallback {
    
    /**
     * Called when scroll animation starts.
     */
    void onStart();
    
    /**
     * Called when scroll animation ends.
     */
    void onEnd();
}
