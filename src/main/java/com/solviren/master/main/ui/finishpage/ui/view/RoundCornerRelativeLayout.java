/*
 * RelativeLayout drawn with rounded corners. Its draw goes to RoundCornerHelper, which calls
 * drawContent to run the regular RelativeLayout drawing inside the mask. onSizeChanged rebuilds
 * the mask at each new size.
 */
package com.solviren.master.main.ui.finishpage.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RoundCornerRelativeLayout extends RelativeLayout implements RoundCornerDrawable {
    private RoundCornerHelper cornerHelper;

    public RoundCornerRelativeLayout(Context context) {
        super(context);
        // With null attributes the helper falls back to its default 6 dp radius.
        initCorner(context, null);
    }

    public RoundCornerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCorner(context, attrs);
    }

    public RoundCornerRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCorner(context, attrs);
    }

    private void initCorner(Context context, AttributeSet attrs) {
        // A RelativeLayout skips draw by default; clearing the flag makes the framework call it so
        // the mask is applied.
        setWillNotDraw(false);
        this.cornerHelper = new RoundCornerHelper(this, context, attrs);
    }

    @Override // android.view.View
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.cornerHelper.updateSize(w, h, oldw, oldh);
    }

    @Override // android.view.View
    @SuppressLint({"MissingSuperCall"})
    public void draw(Canvas canvas) {
        // super.draw runs only through drawContent, inside the helper's layer, so content is drawn
        // once.
        this.cornerHelper.draw(canvas);
    }

    @Override // com.solviren.master.main.ui.finishpage.ui.view.RoundCornerDrawable
    public void drawContent(Canvas canvas) {
        super.draw(canvas);
    }
}
