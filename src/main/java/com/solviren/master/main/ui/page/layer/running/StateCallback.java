/*
 * Single-method callback that delivers one boolean result.
 */
package com.solviren.master.main.ui.page.layer.running;

public interface StateCallback {
    void onResult(boolean val);
}
