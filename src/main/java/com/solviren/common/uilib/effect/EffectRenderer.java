/*
 * Renderer set up through prepare with a context, size and ProcessCallback, then drawn onto a
 * Canvas.
 */
package com.solviren.common.uilib.effect;

import android.content.Context;
import android.graphics.Canvas;

public interface EffectRenderer {

	void prepare(Context context, float size, ProcessCallback callback);

	void draw(Canvas canvas);
}
