/*
 * Draws a round gauge: a filled circle with a title, an optional icon, a whole-number percentage
 * with its unit, and a wrapped description. The constructor makes the strings, the icon and the
 * paints, but positions and text sizes come only from updateLayout, which needs the radius given
 * to prepare, so until prepare runs everything is laid out for radius 0. setValueAndDesc and
 * setProgress both store a truncated value and recompute the layout; only setValueAndDesc also
 * replaces the description and calls the callback from prepare.
 */
package com.solviren.master.main.ui.page.ball;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

import com.solviren.common.app.KApplication;
import com.solviren.common.uilib.effect.ProcessCallback;
import com.solviren.masterlib.layer.gauge.CircularGauge;
import com.solviren.masterlib.layer.gauge.GaugeProgressListener;
import com.kingstudio.purify.R;

public class MemoryBall extends GaugeProgressListener {

    private float radius;

    private int value = 30;
    private String unit = "%";
    private String desc = "";

    private Paint valuePaint;
    private TextPaint descPaint;
    private Paint unitPaint;
    private Paint titlePaint;

    private float valueX;
    private float valueY;
    private float unitX;
    private float unitY;
    private float textSize;
    private float titleX;
    private float titleY;
    private float descX;
    private float descY;
    private Bitmap icon;
    private Rect iconBounds;
    private String title;
    private float descWidth;
    private ProcessCallback listener;

    public MemoryBall() {
        loadResources();
        initPaints();
    }

    private void loadResources() {
        Context context = KApplication.getAppContext();
        loadTitle();
        try {
            icon = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.main_page_ball_memory_less);
        } catch (OutOfMemoryError ignored) {
            // the ball is drawn without its icon
        }
        // Decoding can run out of memory. iconBounds is allocated only when an icon exists, and
        // every later use checks icon first, so the bounds are never read while null.
        if (icon != null) {
            iconBounds = new Rect();
        }
    }

    private void initPaints() {
        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setColor(-590849);
        valuePaint.setStyle(Paint.Style.FILL);

        unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unitPaint.setColor(-590849);
        unitPaint.setStyle(Paint.Style.FILL);

        descPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        descPaint.setColor(-590849);
        descPaint.setStyle(Paint.Style.FILL);
        descPaint.setTextAlign(Paint.Align.CENTER);

        titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setColor(-590849);
        titlePaint.setStyle(Paint.Style.FILL);
    }

    private void updateLayout() {
        // All sizes scale with the radius: for radius 100 the value is 70 px, the unit 23.3, the
        // title 15.9 and the description 14.
        textSize = 0.7f * radius;
        valuePaint.setTextSize(textSize);

        unitPaint.setTextSize(textSize / 3f);

        titlePaint.setTextSize(textSize / 4.4f);

        descPaint.setTextSize(textSize / 5f);

        float descSize = textSize / 5f;
        // value
        String txt = getValueText();
        float txtWidth = valuePaint.measureText(txt);
        // The number is centred on the middle of the ball and the unit starts at its right edge,
        // so a wider number pushes the unit right; for radius 100 the baseline is at 123.3.
        valueX = radius - txtWidth / 2f;
        valueY = radius + textSize / 3f;
        // unit
        unitX = radius + txtWidth / 2f;
        unitY = valueY;

        titlePaint.measureText(title);
        // title
        titleX = radius;
        titleY = radius * 0.38f;
        // desc
        descPaint.measureText(desc);
        descWidth = radius * 1.5f;
        descX = radius;
        descY = radius * 1.59f;
        // icon, placed left of the value
        if (icon != null) {
            int w = icon.getWidth();
            int h = icon.getHeight();
            // The icon sits just left of the number, with its top textSize / 1.5 above the
            // baseline, e.g. 123.3 − 46.7 = 76.7 for radius 100.
            int left = (int) (valueX - w);
            int top = (int) (valueY - textSize / 1.5f);

            iconBounds.set(left, top, left + w, top + h);
        }
    }

    @Override
    public void prepare(Context context, float radius, ProcessCallback callback) {
        this.radius = radius;
        listener = callback;
        updateLayout();
    }

    @Override
    public void draw(Canvas canvas) {
        drawRing(canvas);
        drawTitle(canvas);
        drawIcon(canvas);
        drawValue(canvas);
        drawDesc(canvas);
    }

    private void drawRing(Canvas canvas) {
        titlePaint.setColor(-510118);
        // titlePaint is borrowed for the circle colour, and the text colour is put back
        // afterwards.
        canvas.drawCircle(radius, radius,
                radius * CircularGauge.circleScale, titlePaint);
        titlePaint.setColor(-590849);
    }

    private void drawTitle(Canvas canvas) {
        // The title is drawn with the centred description paint rather than titlePaint, lowered by
        // 0.6 of that paint's text size.
        canvas.drawText(title, titleX, titleY + descPaint.getTextSize() * 0.6f,
                descPaint);
    }

    private void drawDesc(Canvas canvas) {
        // Wrapped to 1.35 × radius and raised from descY by 0.4 of the text size.
        CircularGauge.drawWrappedText(canvas, descPaint, desc, radius * 1.35f,
                descX, descY - descPaint.getTextSize() * 0.4f);
    }

    private void drawIcon(Canvas canvas) {
        if (icon != null) {
            canvas.drawBitmap(icon, null, iconBounds, null);
        }
    }

    private void drawValue(Canvas canvas) {
        // Value & unit
        canvas.drawText(getValueText(), valueX, valueY, valuePaint);
        canvas.drawText(unit, unitX, unitY, unitPaint);
    }

    private String getValueText() {
        return String.valueOf(value);
    }

    public void setValueAndDesc(float value, String desc) {
        // Truncated, so 45.9 shows as 45. Layout is recomputed so the value, unit and icon follow
        // the new width.
        this.value = (int) value;
        this.desc = desc;

        loadTitle();
        updateLayout();

        // The callback fires only once prepare has supplied a non-null one, and only after the new
        // layout is in place.
        if (listener != null) {
            listener.onDone();
        }
    }

    private void loadTitle() {
        Context mContext = KApplication.getAppContext();
        title = mContext.getResources().getString(
                R.string.main_page_ball_memory_title_full);
    }

    @Override
    public void setProgress(float value) {
        // Changes only the number and its layout. The description is kept and the listener is not
        // called.
        this.value = (int) value;
        updateLayout();
    }
}
