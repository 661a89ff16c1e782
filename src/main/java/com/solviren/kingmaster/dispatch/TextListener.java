/*
 * Listener interface for text inserted at or removed from a position.
 */
package com.solviren.kingmaster.dispatch;

public interface TextListener {

    public void onTextInserted(int where, int start, CharSequence text);

    public void onTextRemoved(int where, int start, CharSequence text);

}
