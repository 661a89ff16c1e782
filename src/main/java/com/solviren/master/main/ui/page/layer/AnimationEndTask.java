/*
 * Runnable that shows the main layer's result page with no argument, then ends the check animator
 * if the layer still holds one.
 */
package com.solviren.master.main.ui.page.layer;

class AnimationEndTask implements Runnable {
    final PurifyMainLayer layer;

    AnimationEndTask(PurifyMainLayer l) {
        this.layer = l;
    }

    @Override
    public void run() {
        layer.showResultPage(null);
        if (layer.checkAnimator != null) {
            layer.checkAnimator.end();
        }
    }
}
