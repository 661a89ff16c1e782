/*
 * Routes drag events from the touch view to the small window: each move repositions the window,
 * and release dismisses it and ends the guide run.
 */
package com.solviren.master.main.ui.floatwindow;

class SmallWindowTouchListener implements TouchChangeListener {
    final SmallFloatWindow window;

    SmallWindowTouchListener(SmallFloatWindow window) {
        this.window = window;
    }

    @Override
    public void onDragMoved(int x, int y) {
        this.window.moveTo(x, y);
    }

    @Override
    public void onDragReleased(int x, int y) {
        this.window.dismiss(true);
    }
}
