package com.solviren.master.trash;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Head of the trash page: its background cross-fades from the start colour to the end colour once
 * junk has been found.
 */
public class TrashGradientHead extends FrameLayout {
    final Drawable startLayer = new ColorDrawable(0xff2f80ed);
    final Drawable endLayer = new ColorDrawable(0xfff2994a);

    public TrashGradientHead(Context context, AttributeSet attrs) {
        super(context, attrs);
        endLayer.setAlpha(0);
        setBackground(new LayerDrawable(new Drawable[]{startLayer, endLayer}));
    }

    public void startTransition() {
        ValueAnimator animator = ValueAnimator.ofInt(0, 255);
        animator.setDuration(1000L);
        animator.addUpdateListener(new TrashHeadAlphaListener(this));
        animator.start();
    }
}
