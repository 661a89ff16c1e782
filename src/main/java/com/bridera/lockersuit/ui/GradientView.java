/*
 * Paints a full-size background from stacked vertical gradients, drawn from the last layer to the
 * first so index 0 ends on top and transitions come from each layer's alpha. start switches to the
 * scan state, stores the end callback and runs a 2000 ms float animation from drawables.length-1
 * down to 0, whose listeners drive the layers. reset returns to the base state with only the first
 * layer opaque. In the scan state a translucent black wash is drawn over all layers.
 */
package com.bridera.lockersuit.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

public class GradientView extends View {

    private int[] colorsA = {0xFF0E1A30,0xFF182C4F,0xFF143063,0xFF16346A,0xFF183870};
    private int[] colorsB = {0xFF2B1E53,0xFF332153,0xFF4B2855,0xFF6C3157,0xFF92415E};
    private int[] colorsC = {0xFF1D467B,0xFF1D497E,0xFF1D497E,0xFF1D497E,0xFF36A1CB};
    private int[] colorsD = {0xFF2071D6,0xFF28ACD7,0xFF3DB5DC,0xFF5AC1E0,0xFF85D2E3};

    GradientDrawable[] drawables;
    Runnable endCallback;
    private static final int STATE_BASE = 1;
    private static final int STATE_SCAN = 2;

    private int state = STATE_BASE;

    private Context context;

    public GradientView(Context context) {
        this(context, null);
    }

    public GradientView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public GradientView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Three layers are built, from colorsA, colorsB and colorsD, so the fade animation runs
        // from 2 down to 0.
        drawables = new GradientDrawable[]{
                new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colorsA),
                new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colorsB),
                new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colorsD),
        };
        this.context = context;
    }

    /**
     * Maps a fraction in 0..1 to an alpha in 0..255, truncating toward zero; 0.5 gives 127.
     */
    private int alphaFromFraction(float fraction) {
        return (int) (255f * fraction);
    }

    /**
     * In the scan state the last layer is returned, otherwise the first, sized to the current view
     * bounds.
     */
    public Drawable getCurrrentDrawable() {
        Drawable drawable;
        if(state == STATE_SCAN){
            drawable = drawables[drawables.length - 1];
        }else{
            drawable = drawables[0];
        }
        drawable.setBounds(0, 0, getWidth(), getHeight());
        return drawable;
    }

    private void startFadeAnimation() {

        float startValue = drawables.length-1;
        ValueAnimator animator = ValueAnimator.ofFloat(startValue, 0);
        animator.addUpdateListener(new FadeUpdateListener(this, startValue));
        animator.addListener(new FadeAnimListener(this));
        animator.setDuration(2000);
        animator.start();
        animator.setStartDelay(1000);
    }

    public void start(final Runnable endCallback) {
        this.endCallback = endCallback;
        state = STATE_SCAN;
        startFadeAnimation();
    }

    public void reset() {
        state = STATE_BASE;
        for (int i = 0; i < drawables.length; i++) {
            if (i == 0) {
                drawables[i].setAlpha(255);
            } else {
                drawables[i].setAlpha(0);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // 从最后一层向第一层绘制，转场通过各层透明度实现
        for (int i = drawables.length-1 ;i >=0 ;i--){
            GradientDrawable drawable = drawables[i];
            drawable.setBounds(0, 0, getWidth(), getHeight());
            drawable.setCornerRadii( new float[]{0,0,0,0,0,0,0,0} );
            drawable.draw(canvas);
        }
        // 2 is STATE_SCAN; the 0x33 alpha is 51 of 255, roughly a 20 percent black overlay.
        if (state == 2) {
            canvas.drawColor(0x33000000);
        }
        super.onDraw(canvas);
    }
}
