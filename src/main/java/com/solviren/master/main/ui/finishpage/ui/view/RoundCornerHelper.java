/*
 * Rounds a view's corners with a mask. On each size change it draws a filled round rectangle into
 * an ARGB bitmap the size of the view. At draw time it renders the owner's content into an
 * offscreen layer, then blends the mask over it with DST_IN so only pixels under the rounded shape
 * remain. Until updateSize has run, or if the bitmap cannot be allocated, content is drawn without
 * clipping.
 */
package com.solviren.master.main.ui.finishpage.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.b.a.StyleableIds;
import com.solviren.common.utils.system.DisplayUtils;

public class RoundCornerHelper {
    private Bitmap maskBitmap;
    private Paint maskPaint;
    private RoundCornerDrawable owner;
    private int radius;
    private PorterDuffXfermode xfermode;
    private Paint bitmapPaint = null;
    private int width = 0;
    private int height = 0;
    private Rect clipRect = null;

    public RoundCornerHelper(RoundCornerDrawable owner, Context context, AttributeSet attrs) {
        this.owner = owner;
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        this.xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.RoundCornerView);
        // Index 0 of the styleable set gives the radius, defaulting to 6 dp in pixels and
        // truncated to int; for example, 15.75 px becomes 15.
        this.radius = (int) typedArray.getDimension(0, DisplayUtils.dpToPx(6.0f));
        typedArray.recycle();

        this.bitmapPaint = new Paint();
        this.bitmapPaint.setAntiAlias(true);
        this.bitmapPaint.setFilterBitmap(true);
        // DST_IN keeps content by the mask's alpha only, so any opaque color works here.
        this.bitmapPaint.setColor(0xFFFFFFFF);

        this.maskPaint = new Paint();
    }

    public void updateSize(int w, int h, int oldw, int oldh) {
        this.clipRect = new Rect(0, 0, w, h);

        this.width = w;
        this.height = h;

        rebuildMask(w, h);
    }

    private void rebuildMask(int w, int h) {
        // A zero size returns early, because a bitmap with a zero dimension cannot be created; the
        // old mask is left as it was.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }

        if (this.maskBitmap != null && !this.maskBitmap.isRecycled()) {
            this.maskBitmap.recycle();
            this.maskBitmap = null;
        }

        // An allocation failure such as out of memory is swallowed; maskBitmap stays null and draw
        // falls back to unmasked content.
        try {
            this.maskBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        } catch (Throwable t) {
        }

        if (this.maskBitmap != null) {
            Canvas canvas = new Canvas(this.maskBitmap);
            RectF rectF = new RectF(0, 0, getWidth(), getHeight());
            canvas.drawRoundRect(rectF, this.radius, this.radius, this.bitmapPaint);
        }
    }

    public void draw(Canvas canvas) {
        if (this.maskBitmap != null) {
            // Draw the content into a layer and keep only the parts inside the rounded mask.
            int layerCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), this.maskPaint, Canvas.ALL_SAVE_FLAG);
            this.owner.drawContent(canvas);

            // The xfermode is set just for the mask blit and cleared afterwards, because
            // rebuildMask uses the same paint to draw the round rectangle normally.
            this.bitmapPaint.setXfermode(this.xfermode);
            canvas.drawBitmap(this.maskBitmap, 0, 0, this.bitmapPaint);
            this.bitmapPaint.setXfermode(null);

            // Restoring to the saved count merges the masked layer back onto the view's canvas.
            canvas.restoreToCount(layerCount);
        } else {
            this.owner.drawContent(canvas);
        }
    }

    private int getWidth() {
        return this.width;
    }

    private int getHeight() {
        return this.height;
    }
}
