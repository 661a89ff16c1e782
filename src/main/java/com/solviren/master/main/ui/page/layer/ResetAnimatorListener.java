/*
 * Listener for the main layer's reset animation. As the animation starts, it updates the layer's
 * offset from its current progress. When it ends, it resets the rotation and start angle to 0,
 * sets progress to 100 and clears the checking flag. It then shows the magic ball unless the scene
 * switcher type is 1, and refreshes the title.
 */
package com.solviren.master.main.ui.page.layer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.solviren.master.main.ui.page.scenes.ScenesManager;
import com.solviren.masterlib.layer.view.MagicBallLayer;

class ResetAnimatorListener extends AnimatorListenerAdapter {
    final PurifyMainLayer layer;

    ResetAnimatorListener(PurifyMainLayer l) {
        this.layer = l;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        float current = layer.getCurrentProgress();
        layer.updateOffset(current);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        layer.rotateAngle = 0.0F;
        layer.startAngle = 0.0F;
        layer.progress = 100.0F;
        layer.checking = false;
        int mode = ScenesManager.getInstance().getSwitcher().getType();
        MagicBallLayer.getInstance().setBallVisible(mode != 1);
        layer.updateTitle();
    }
}
