/*
 * Callbacks GuideTouchView sends during a drag, carrying window coordinates in pixels.
 */
package com.solviren.master.main.ui.floatwindow;

interface TouchChangeListener {

    void onDragMoved(int x, int y);

    void onDragReleased(int x, int y);
}
