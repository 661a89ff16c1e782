package com.solviren.masterlib.layer.view;

import android.animation.ValueAnimator;

// Referenced classes of package com.solviren.masterlib.layer.view:
//            MainViewLayerContainer

class FractionUpdateListener
    implements android.animation.ValueAnimator.AnimatorUpdateListener
{

	final MainViewLayerContainer container;

    FractionUpdateListener(MainViewLayerContainer container)
    {
        this.container = container;
    }

    /**
     * deltaY starts at animDelta and moves by animTargetOffset over the animation.
     */
    public void onAnimationUpdate(ValueAnimator valueanimator)
    {
        float f = valueanimator.getAnimatedFraction();
        float f1 = container.animDelta;
        container.deltaY = f * container.animTargetOffset + f1;
        container.invalidate();
    }

}
