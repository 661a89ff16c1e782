/*
 * Makes the memory result list visible and slides each of its child views in from the right, one
 * parent width, to its place over 500 ms.
 */
package com.solviren.master.main.ui.page.layer;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;

class ListEntryAnimationRunnable implements Runnable {

    final MemoryResultLayer layer;
    final ListView listView;

    ListEntryAnimationRunnable(MemoryResultLayer layer, ListView listView) {
        this.layer = layer;
        this.listView = listView;
    }

    @Override
    public void run() {
        listView.setVisibility(View.VISIBLE);
        Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F);
        anim.setDuration(500);
        anim.setFillAfter(true);
        // Only the children laid out at this moment are animated, and all of them share one
        // animation; rows created later by scrolling appear without the slide.
        int count = listView.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = listView.getChildAt(i);
            child.startAnimation(anim);
        }
    }
}
