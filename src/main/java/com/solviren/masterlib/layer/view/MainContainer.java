/*
 * Frame layout that hands its drawing to a BaseLayerAnimation while a transition runs: onStart
 * stores the layer, onUpdate redraws, and onEnd or clearLayer drops it. While a layer is held,
 * touches are swallowed and the children are not drawn.
 */
package com.solviren.masterlib.layer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.solviren.masterlib.layer.view.animation.BaseLayerAnimation;
import com.solviren.masterlib.layer.view.animation.TransitionListener;

public class MainContainer extends FrameLayout implements TransitionListener {
    private BaseLayerAnimation layer;

    public MainContainer(Context context) {
        this(context, null);
    }

    public MainContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With a layer set this returns true without calling super, so no child sees the event
        // until the layer is cleared.
        return hasLayer() || super.dispatchTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (hasLayer()) {
            this.layer.draw(canvas);
        } else {
            super.dispatchDraw(canvas);
        }
    }

    @Override
    public void onStart(BaseLayerAnimation layer) {
        this.layer = layer;
    }

    @Override
    public void onUpdate() {
        invalidate();
    }

    @Override
    public void onEnd() {
        // invalidate only schedules a frame, so clearing the layer right after means that frame
        // draws the children again.
        invalidate();
        this.layer = null;
    }

    public void clearLayer() {
        this.layer = null;
        invalidate();
    }

    public boolean hasLayer() {
        return this.layer != null;
    }
}
