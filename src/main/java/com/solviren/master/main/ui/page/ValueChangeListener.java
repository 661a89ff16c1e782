/*
 * Callback that receives a long value's previous and new value when it changes.
 */
package com.solviren.master.main.ui.page;

public interface ValueChangeListener {
    void onValueChanged(long oldvalue,long newvalue);
}
