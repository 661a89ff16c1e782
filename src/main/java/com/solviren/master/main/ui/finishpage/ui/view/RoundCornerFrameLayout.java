/*
 * FrameLayout drawn with rounded corners. draw hands the canvas to a RoundCornerHelper, which
 * calls back drawContent to run the normal FrameLayout drawing inside its mask. onSizeChanged
 * keeps the helper's mask the same size as the view.
 */
package com.solviren.master.main.ui.finishpage.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundCornerFrameLayout extends FrameLayout implements RoundCornerDrawable {
    private RoundCornerHelper cornerHelper;

    public RoundCornerFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initCorner(context, attrs);
    }

    public RoundCornerFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCorner(context, attrs);
    }

    private void initCorner(Context context, AttributeSet attrs) {
        // A ViewGroup skips draw by default and only dispatches to its children, so the mask would
        // never be applied without clearing that flag.
        setWillNotDraw(false);
        this.cornerHelper = new RoundCornerHelper(this, context, attrs);
    }

    @Override // android.view.View
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs after super so the helper has the new size and mask before the next draw.
        this.cornerHelper.updateSize(w, h, oldw, oldh);
    }

    @Override // android.view.View
    @SuppressLint({"MissingSuperCall"})
    public void draw(Canvas canvas) {
        // super.draw is reached only through drawContent, inside the helper's layer, so the
        // content is drawn once.
        this.cornerHelper.draw(canvas);
    }

    @Override // com.solviren.master.main.ui.finishpage.ui.view.RoundCornerDrawable
    public void drawContent(Canvas canvas) {
        super.draw(canvas);
    }
}
