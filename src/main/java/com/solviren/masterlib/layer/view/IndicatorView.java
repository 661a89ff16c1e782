/*
 * Draws a row of indicator dots: one normal drawable per slot, then the selected drawable over the
 * slot at selectedIndex. The row is centred horizontally and vertically in the view. Sizes,
 * spacing and the selected drawable come from XML attributes. Any attribute left unset falls back
 * to default resources in loadDefaults, and the normal drawable always comes from there.
 * updateBounds gives both drawables the same rectangle at the origin, and each slot's position
 * comes from translating the canvas. Callers set the count with setIndicatorNumbs before selecting
 * a slot, because setSelectedIndex rejects any index outside the current count.
 */
package com.solviren.masterlib.layer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.solviren.common.utils.pm.AppContext;
import com.solviren.masterlib.DimenIds;
import com.solviren.masterlib.DrawableIds;
import com.solviren.masterlib.Styleable;

public class IndicatorView extends View {

    /**
     * This stays 0 until setIndicatorNumbs is called, and at 0 onDraw draws nothing.
     */
    private int indicatorCount;

    private int selectedIndex = 0;
    private Drawable selectedDrawable;
    private Drawable normalDrawable;

    private int indicatorDistance;
    private int indicatorWidth;
    private int indicatorHeight;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // -1 is the marker for an unset dimension. loadDefaults replaces it.
        TypedArray a = getResources().obtainAttributes(attrs, Styleable.IndicatorView);
        try {

            indicatorDistance = (int) a.getDimension(Styleable.IndicatorView_indicator_distance, -1);
            indicatorWidth = (int) a.getDimension(Styleable.IndicatorView_indicator_width, -1);
            indicatorHeight = (int) a.getDimension(Styleable.IndicatorView_indicator_height, -1);
            selectedDrawable = a.getDrawable(Styleable.IndicatorView_indicator_selected_drawable);
        } finally {
            a.recycle();

            // The defaults load in finally, so they apply even if reading an attribute throws.
            loadDefaults();
        }

        updateBounds();
    }

    private void loadDefaults() {
        if (-1 == indicatorDistance) {
            indicatorDistance = (int) AppContext.getResources()
                    .getDimension(DimenIds.shape_indicator_distance_default);
        }
        
        if (-1 == indicatorWidth) {
            indicatorWidth = (int) AppContext.getResources()
                    .getDimension(DimenIds.shape_indicator_size_default);
        }

        if (-1 == indicatorHeight) {
            indicatorHeight = (int) AppContext.getResources()
                    .getDimension(DimenIds.shape_indicator_size_default);
        }
        
        if (selectedDrawable == null) {
            // The selected drawable is taken from resources only when the attribute gave none.
            selectedDrawable = AppContext.getResources().getDrawable(DrawableIds.shape_oval_indicator_selected);
        }
        
        if (normalDrawable == null) {
            // No attribute sets the normal drawable, so it is always loaded here.
            normalDrawable = AppContext.getResources().getDrawable(DrawableIds.shape_oval_indicator_normal);
        }
    }

    private void updateBounds() {
        // Both drawables share one rectangle at (0, 0). Each slot is placed by translating the
        // canvas, not by moving the bounds.
        Rect b = new Rect(0, 0, indicatorWidth, indicatorHeight);
        selectedDrawable.setBounds(b);
        normalDrawable.setBounds(b);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indicatorCount > 0) {
            // Half the space left after all dots and gaps gives the left margin. For example,
            // width 300, 3 dots of width 10 and gaps of 20 give (300 - 30 - 40) / 2 = 115.
            int left = (getWidth() - indicatorCount * indicatorWidth - (indicatorCount - 1)
                    * indicatorDistance) / 2;
            int top = (getHeight() - indicatorHeight) / 2;

            for (int i = 0; i < indicatorCount; i++) {
                drawNormal(canvas, i, left, top);
            }

            // The selected dot is drawn after every normal dot, so it covers the normal dot in its
            // slot.
            drawSelected(canvas, selectedIndex, left, top);
        }
    }

    private void drawNormal(Canvas canvas, int index, int left, int top) {
        int save = canvas.save();
        // A slot's x position is left plus index * (width + gap). With the numbers above, the
        // slots sit at 115, 145 and 175.
        canvas.translate(left + index * (indicatorWidth + indicatorDistance), top);
        normalDrawable.draw(canvas);
        canvas.restoreToCount(save);
    }
    
    private void drawSelected(Canvas canvas, int index, int left, int top) {
        int save = canvas.save();
        canvas.translate(left + index * (indicatorWidth + indicatorDistance), top);
        selectedDrawable.draw(canvas);
        canvas.restoreToCount(save);
    }
    
    public void setIndicatorNumbs(int numbs) {
        // This neither redraws nor changes selectedIndex. A selection made earlier keeps its value
        // even if it now falls outside the count.
        indicatorCount = numbs;
    }
    
    public void setSelectedIndex(int index) {
        // Out-of-range indexes are ignored without a redraw. With a count of 0, every index is
        // rejected.
        if (index >= 0 && index < indicatorCount) {
            selectedIndex = index;
            invalidate();
        }
    }
}
