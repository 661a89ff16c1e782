/*
 * Copies each frame's animated float into the ball's scale field, which drawScaledScore reads on
 * the next draw; the cast assumes a float animator.
 */
package com.solviren.master.main.ui.page.ball;

import android.animation.ValueAnimator;

class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener
{  
    final GlobalBall owner;

    ScaleUpdateListener(GlobalBall ball)
    {
        owner = ball;        
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        float value = (Float) animation.getAnimatedValue();
        owner.scale = value;
    }

}
