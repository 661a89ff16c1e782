/*
 * Update listener for the time-color animation. On each frame it reads the interpolated ARGB
 * integer and passes it to the layer's setWaveColor.
 */
package com.solviren.master.main.ui.page.layer;

import android.animation.ValueAnimator;

class TimeColorUpdateListener implements ValueAnimator.AnimatorUpdateListener
{

    final BatteryModeLayer layer;

    TimeColorUpdateListener(BatteryModeLayer layer)
    {
        this.layer = layer;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
    	int color = (Integer) animation.getAnimatedValue();
    	layer.setWaveColor(color);
    }

}
