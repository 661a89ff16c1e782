/*
 * Runs the list's entry animation once, just before the list's next draw, and then unregisters
 * itself.
 */
package com.solviren.master.trash;

import android.view.ViewTreeObserver;

class ListPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final TrashContentView contentView;

    ListPreDrawListener(TrashContentView contentView) {
        this.contentView = contentView;
    }

    @Override
    public boolean onPreDraw() {
        // Runs at pre-draw time because the rows exist as child views only after layout.
        contentView.animateListIn();
        contentView.listView.getViewTreeObserver().removeOnPreDrawListener(this);
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
