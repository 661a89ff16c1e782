package com.solviren.kingmaster.toolbox.accessibility.callback;

/**
 * Told the outcome of an attempt to switch the app's accessibility service on: 0 when it is on,
 * another code when it is not.
 */
public abstract class AccessResultCallback {
    public abstract void onResult(int code);
}
