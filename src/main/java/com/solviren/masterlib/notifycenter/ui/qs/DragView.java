package com.solviren.masterlib.notifycenter.ui.qs;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

/**
 * The tile being dragged: it starts over its source tile and follows the finger by the distance
 * moved since the down point.
 */
public class DragView {
    private final View source;
    private final Rect sourceRect = new Rect();
    private int offsetX;
    private int offsetY;

    public DragView(View view, Context context) {
        this.source = view;
        view.getHitRect(sourceRect);
    }

    public void setStartPosition(float x, float y) {
        offsetX = 0;
        offsetY = 0;
    }

    public void move(float downX, float downY, float x, float y) {
        offsetX = (int) (x - downX);
        offsetY = (int) (y - downY);
        source.setTranslationX(offsetX);
        source.setTranslationY(offsetY);
    }

    public int getDragViewCenterX() {
        return sourceRect.centerX() + offsetX;
    }

    public int getDragViewCenterY() {
        return sourceRect.centerY() + offsetY;
    }

    public boolean isSourceRect(Rect rect) {
        return sourceRect.equals(rect);
    }
}
