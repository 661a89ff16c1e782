/*
 * Animator listener that, when the time-color animation ends, sets the wave's time color to the
 * animation's final value.
 */
package com.solviren.master.main.ui.page.layer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class TimeColorResetListener extends AnimatorListenerAdapter
{

    final BatteryModeLayer layer;

    TimeColorResetListener(BatteryModeLayer layer)
    {
        this.layer = layer;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        super.onAnimationEnd(animation);
        layer.setWaveColor(0xff009688);
    }

}
