/*
 * Lets RoundCornerHelper run a view's normal drawing inside its corner mask.
 */
package com.solviren.master.main.ui.finishpage.ui.view;

import android.graphics.Canvas;

public interface RoundCornerDrawable {
    void drawContent(Canvas canvas);
}
