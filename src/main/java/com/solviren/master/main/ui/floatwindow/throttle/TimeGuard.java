/*
 * Time gate: isExpired is true once strictly more than millis ms have passed since getLastTime.
 */
package com.solviren.master.main.ui.floatwindow.throttle;

public abstract class TimeGuard {

    public abstract long getLastTime();

    public abstract void onReset();

    public boolean isExpired(long millis) {
        return System.currentTimeMillis() - getLastTime() > millis;
    }
}
