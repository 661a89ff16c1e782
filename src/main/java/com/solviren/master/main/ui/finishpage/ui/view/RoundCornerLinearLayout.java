/*
 * LinearLayout drawn with rounded corners. Its draw delegates to RoundCornerHelper, which calls
 * drawContent to run the usual LinearLayout drawing inside the mask. onSizeChanged keeps the mask
 * bitmap matched to the view's size.
 */
package com.solviren.master.main.ui.finishpage.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RoundCornerLinearLayout extends LinearLayout implements RoundCornerDrawable {
    private RoundCornerHelper cornerHelper;

    public RoundCornerLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initCorner(context, attrs);
    }

    public RoundCornerLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCorner(context, attrs);
    }

    private void initCorner(Context context, AttributeSet attrs) {
        // Without this a LinearLayout skips draw and only dispatches to its children, so the
        // corners would never be masked.
        setWillNotDraw(false);
        this.cornerHelper = new RoundCornerHelper(this, context, attrs);
    }

    @Override // android.view.View
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Called after super so the mask is rebuilt for the new size before the next draw.
        this.cornerHelper.updateSize(w, h, oldw, oldh);
    }

    @Override // android.view.View
    @SuppressLint({"MissingSuperCall"})
    public void draw(Canvas canvas) {
        // super.draw is reached only through drawContent, inside the helper's layer, so children
        // are drawn once.
        this.cornerHelper.draw(canvas);
    }

    @Override // com.solviren.master.main.ui.finishpage.ui.view.RoundCornerDrawable
    public void drawContent(Canvas canvas) {
        super.draw(canvas);
    }
}
