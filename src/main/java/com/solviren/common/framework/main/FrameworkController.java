package com.solviren.common.framework.main;

import android.content.Context;
import android.os.PowerManager;

import com.solviren.common.app.KApplication;

/**
 * Keeps the device awake (a partial wake lock) while the app finishes work the user started:
 * for a while (acquire, keepAlive, startTimeout) or until told to stop (start, resume).
 */
public class FrameworkController {
    private static FrameworkController instance;
    private final PowerManager.WakeLock wakeLock;

    private FrameworkController() {
        PowerManager pm = (PowerManager) KApplication.getAppContext().getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "kingmaster:framework");
        wakeLock.setReferenceCounted(false);
    }

    /** The app's shared controller. */
    public static synchronized FrameworkController getInstance() {
        if (instance == null)
            instance = new FrameworkController();
        return instance;
    }

    /** A controller of its own. */
    public static FrameworkController create() {
        return new FrameworkController();
    }

    public void acquire(long timeoutMillis) {
        wakeLock.acquire(timeoutMillis);
    }

    public void keepAlive(long timeoutMillis) {
        acquire(timeoutMillis);
    }

    public void startTimeout(long timeoutMillis) {
        acquire(timeoutMillis);
    }

    public void start() {
        wakeLock.acquire();
    }

    public void resume() {
        start();
    }

    public void release() {
        if (wakeLock.isHeld())
            wakeLock.release();
    }

    public void stop() {
        release();
    }

    public void pause() {
        release();
    }

    public void cancelTimeout() {
        release();
    }

    public boolean isHeld() {
        return wakeLock.isHeld();
    }
}
