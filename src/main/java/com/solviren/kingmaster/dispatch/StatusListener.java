/*
 * Listener interface for changes to a single item or to a range.
 */
package com.solviren.kingmaster.dispatch;

public interface StatusListener {

    public void onItemChanged(int pos, int id, Object text, CharSequence Tag);

    public void onRangeChanged(int positionStart, int itemCount, int tag);
    
}
