/*
 * Holds a package-private enabled flag, false by default and exposed by isEnabled, and an
 * AtomicInteger counter that setCounter overwrites.
 */
package net.melsatia;

import java.util.concurrent.atomic.AtomicInteger;

public class StateHolder {
    boolean enabled = false;

    public boolean isEnabled() {
        return enabled;
    }

    AtomicInteger counter = new AtomicInteger();

    public void setCounter(int count) {
        counter.set(count);
    }
}
