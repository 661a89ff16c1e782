/*
 * ImageView drawn with rounded corners through RoundCornerHelper. draw goes to the helper, which
 * calls back drawContent to run the standard ImageView drawing inside its mask. onSizeChanged
 * rebuilds the mask whenever the view's size changes.
 */
package com.solviren.master.main.ui.finishpage.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundCornerImageView extends ImageView implements RoundCornerDrawable {
    private RoundCornerHelper cornerHelper;

    public RoundCornerImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initCorner(context, attrs);
    }

    public RoundCornerImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCorner(context, attrs);
    }

    private void initCorner(Context context, AttributeSet attrs) {
        // Clearing the skip-draw flag guarantees the framework calls draw, where the helper
        // applies the mask.
        setWillNotDraw(false);
        this.cornerHelper = new RoundCornerHelper(this, context, attrs);
    }

    @Override // android.view.View
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Follows super so the helper records the new width and height before the next draw.
        this.cornerHelper.updateSize(w, h, oldw, oldh);
    }

    @Override // android.view.View
    @SuppressLint({"MissingSuperCall"})
    public void draw(Canvas canvas) {
        // The standard drawing runs once, through drawContent, inside the helper's layer.
        this.cornerHelper.draw(canvas);
    }

    @Override // com.solviren.master.main.ui.finishpage.ui.view.RoundCornerDrawable
    public void drawContent(Canvas canvas) {
        super.draw(canvas);
    }
}
