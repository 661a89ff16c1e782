/*
 * One drawing hook shared by the layer transitions and LayerCardDrawer.
 */
package com.solviren.masterlib.layer.view.animation;

import android.graphics.Canvas;

public interface CanvasDrawer {
    void draw(Canvas canvas);
}
