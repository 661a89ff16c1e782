/*
 * Immutable pair of an int value and an enabled flag, handed to items' shouldShow and to the ad
 * loader's tryShow.
 */
package com.solviren.master.main.ui.finishpage.data;

public class FinishPageItemInfo {

    private int value;
    private boolean enabled;

    public FinishPageItemInfo( int value, boolean enabled ) {
        this.value = value;
        this.enabled = enabled;
    }

    public int getValue() {
        return value;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
