/*
 * Draws the battery gauge: a filled circle with a title, a small icon, a whole-number percentage
 * with its unit, and a wrapped line estimating the remaining time. loadDesc builds the title and
 * that line from BatteryModeManager, BatteryUtils and a config flag. It runs once in the
 * constructor and again in setValueAndMode, which then calls the callback from prepare. Layout
 * comes from prepare's radius and is fixed to a two-digit width, so setProgress only has to store
 * the number.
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
import com.solviren.common.utils.pm.AppContext;
import com.solviren.kingmaster.utils.BatteryUtils;
import com.solviren.master.main.ui.page.layer.bean.BatteryModeBean;
import com.solviren.master.main.ui.page.layer.mode.BatteryModeManager;
import com.solviren.masterlib.conf.ConfStore;
import com.solviren.masterlib.layer.gauge.CircularGauge;
import com.solviren.masterlib.layer.gauge.GaugeProgressListener;
import com.kingstudio.purify.R;

public class PowerBall extends GaugeProgressListener {

    private float radius;

    private String title;
    private String desc;
    private int value = 30;
    private String unit = "%";
    private int mode = 5;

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
    private float descWidth;
    private ProcessCallback listener;

    public PowerBall() {
        loadResources();
        initPaints();
    }

    private void loadResources() {
        Context context = KApplication.getAppContext();
        loadDesc();
        try {
            icon = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.main_page_ball_power_lightning);
        } catch (OutOfMemoryError ignored) {
            // the ball is drawn without its icon
        }
        if (icon != null)
            iconBounds = new Rect();
    }

    private void initPaints() {
        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setColor(-590849);
        valuePaint.setStyle(Paint.Style.FILL);
        valuePaint.setTextAlign(Paint.Align.CENTER);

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
        textSize = 0.7f * radius;
        valuePaint.setTextSize(textSize);

        unitPaint.setTextSize(textSize / 3f);

        titlePaint.setTextSize(textSize / 4.4f);

        descPaint.setTextSize(textSize / 5f);

        float descSize = textSize / 5f;
        // value, laid out for two digits
        String txt = getValueText();
        // Measuring "99" instead of the real text keeps the unit and icon still as the number
        // changes; e.g. "5" and "85" both leave the unit at the same x.
        float txtWidth = valuePaint.measureText("99");

        valueX = radius - txtWidth / 2f;
        valueY = radius + textSize / 3f;
        unitX = radius + txtWidth / 2f;
        unitY = valueY;
        // icon, scaled to a third of its size
        if (icon != null) {
            // Integer division: a 90×90 bitmap is drawn into a 30×30 box whose right edge meets
            // valueX.
            int w = icon.getWidth() / 3;
            int h = icon.getHeight() / 3;
            int left = (int) (valueX - w);
            int top = (int) (valueY - textSize / 1.5f);
            iconBounds.set(left, top, left + w, top + h);
        }
        // title
        titlePaint.measureText(title);
        titleX = radius;
        titleY = radius * 0.38f;
        // desc
        descPaint.measureText(desc);
        descWidth = radius * 1.5f;
        descX = radius;
        descY = radius * 1.59f;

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
        canvas.drawCircle(radius, radius,
                radius * CircularGauge.circleScale,
                titlePaint);
        titlePaint.setColor(-590849);
    }

    private void drawTitle(Canvas canvas) {
        canvas.drawText(title, titleX, titleY + descPaint.getTextSize() * 0.6f,
                descPaint);
    }

    private void drawDesc(Canvas canvas) {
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
        canvas.drawText(getValueText(), radius, radius + valuePaint.getTextSize() * 0.3f, valuePaint);
        canvas.drawText(unit, unitX, unitY, unitPaint);

    }

    private String getValueText() {
        return String.valueOf(value);
    }

    public void setValueAndMode(float value, int mode) {

        this.value = (int) value;
        this.mode = mode;

        // Only the description text is rebuilt; its position does not depend on its content, so no
        // new layout is needed.
        loadDesc();

        if (listener != null) {
            listener.onDone();
        }

    }

    private void loadDesc() {
        Context context = KApplication.getAppContext();
        title = context.getResources().getString(R.string.main_page_ball_power_title);

        BatteryModeManager mgr = BatteryModeManager.getInstance();
        // While isInOneTapInterval is true, the estimate is the current remaining time scaled by
        // the mode weight as a percentage, e.g. weight 120 and 200 remaining give 240. Multiplying
        // the int by a long keeps the product in long before the truncating division.
        if (mgr.isInOneTapInterval()) {
            long currentRemainTime = BatteryUtils.estimateRemainingTime();
            int percent = mgr.getModeWeight();
            long afterMode = percent * currentRemainTime / 100;
            desc = String.format(
                    AppContext.getInstance().getString(
                            R.string.battery_extend_up),
                    BatteryUtils.formatMinutes(afterMode));
        } else {
            // Otherwise the current mode id, or -1 when there is no mode, picks an extra
            // percentage: 10, 20 or 30 for ids 1 to 3, and 0 for any other id.
            int id = -1;
            BatteryModeBean bb = BatteryModeManager.getInstance().getCurrentMode();
            if (bb != null) {
                id = bb.getBatteryModeId();
            }
            long currentRemain = BatteryUtils.estimateRemainingTime();
            float factor = 0;
            long grow = 0;
            switch (id) {
                case 1:
                    factor = 10f;
                    break;
                case 2:
                    factor = 20f;
                    break;
                case 3:
                    factor = 30f;
                    break;
                default:
                    break;
            }

            // The extra time is added only when this config flag is true, and it defaults to
            // false. E.g. id 2, 250 remaining and the flag set give a grow of 50 and an estimate
            // of 300; with the flag clear the estimate stays 250.
            boolean isLocked = ConfStore.getConfBoolean(context, "S08", false);
            if (isLocked) {
                grow = (long) ((factor * currentRemain) / 100);
            }
            long afterMode = currentRemain + grow;
            // Unlike the other branch, this one trims the formatted time before putting it into
            // the resource string.
            desc = AppContext.getInstance().getString(R.string.main_layer_card_battery_desc_locked,
                    BatteryUtils.formatMinutes(afterMode).trim());
        }
    }

    @Override
    public void setProgress(float value) {
        // No layout or description refresh is done: the next draw just shows the new number, since
        // positions were fixed for two digits.
        this.value = (int) value;
    }
}
