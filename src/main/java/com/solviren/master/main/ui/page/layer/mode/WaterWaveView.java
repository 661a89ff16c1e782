/*
 * Draws a battery screen: an optional ring layer taken from the shared MagicBallLayer, a title,
 * the remaining time as two-digit hours and minutes, and a clipped two-line text window that
 * scrolls through the entries of the labels list. The labels list is rebuilt from the static
 * tap-label arrays, plus a formatted extension time in wide mode. The hourLine and minuteLine
 * slots point into it by index and are drawn at their offsets. Listener classes built with this
 * view are attached to flowAnimator, pulseAnimator and the transition animator to update these
 * fields. The layout values, including lineGap, stay zero until onSizeChanged runs, so resetLines
 * only places the lower slot correctly after the first layout.
 */
package com.solviren.master.main.ui.page.layer.mode;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.solviren.common.utils.pm.AppContext;
import com.solviren.masterlib.layer.LayerAnimators;
import com.solviren.masterlib.layer.view.MagicBallLayer;
import com.kingstudio.purify.R;

import java.util.ArrayList;
import java.util.List;

public class WaterWaveView extends View {
    /**
     * Hour and minute unit suffixes are shared by every instance; reloadStrings rewrites both.
     */
    private static String hourSuffix;
    private static String minuteSuffix;
    int width;
    int height;
    private float density;
    private Paint timePaint;
    private Paint unitPaint;
    private float unitWidth;
    private Paint titlePaint;
    private Paint percentPaint;
    private float baseY;
    private float clipTop;
    private float clipBottom;
    private float textTop;
    private float textBottom;
    /**
     * Upper text slot of the scrolling window; this class reads and writes its index, offset,
     * target and text fields.
     */
    WaveSegment hourLine = new WaveSegment(this);
    /**
     * Lower text slot, started one lineGap below the upper slot by resetLines.
     */
    WaveSegment minuteLine = new WaveSegment(this);
    /**
     * Vertical distance between the two slots, equal to twice the percent text size once laid out.
     */
    float lineGap;
    float spacing;
    private int timeColor;
    /**
     * Wide-mode labels: an empty entry, then eleven resource strings; the empty entry makes index
     * 0 draw nothing.
     */
    public static String[] tapLabels = {
            "",
            AppContext.getResources().getString(R.string.battery_tap_scaning),
            AppContext.getResources().getString(R.string.battery_tap_1),
            AppContext.getResources().getString(R.string.battery_tap_2),
            AppContext.getResources().getString(R.string.battery_tap_3),
            AppContext.getResources().getString(R.string.battery_tap_4),
            AppContext.getResources().getString(R.string.battery_tap_5),
            AppContext.getResources().getString(R.string.battery_tap_6),
            AppContext.getResources().getString(R.string.battery_tap_7),
            AppContext.getResources().getString(R.string.battery_tap_8),
            AppContext.getResources().getString(R.string.battery_tap_9)
    };
    /**
     * Narrow-mode labels: seven entries ending with the "best" string and no duration label after
     * them.
     */
    public static String[] bestTapLabels = {
            "",
            AppContext.getResources().getString(R.string.battery_tap_scaning),
            AppContext.getResources().getString(R.string.battery_tap_1),
            AppContext.getResources().getString(R.string.battery_tap_2),
            AppContext.getResources().getString(R.string.battery_tap_3),
            AppContext.getResources().getString(R.string.battery_tap_4),
            AppContext.getResources().getString(R.string.battery_best)
    };
    private String percentLabel = AppContext.getResources().getString(R.string.battery_remain_percent);
    int totalDuration = 40260;
    int savedTotal;
    int savedRemain;
    private boolean wideMode = true;
    public final List labels = new ArrayList();
    /**
     * Seconds drawn as the big hours and minutes; 16800 seconds shows "04" h and "40" min.
     */
    int currentSeconds = 16800;
    int totalSeconds = 16800;
    int previousTotal = 16800;
    /**
     * Latest remaining time from setTimes; previousRemain keeps the value it replaced.
     */
    int remainSeconds = 4320;
    int displaySeconds = 4320;
    int previousRemain = 4320;
    ValueAnimator flowAnimator;
    ValueAnimator pulseAnimator;
    /**
     * True while startIndeterminate has flowAnimator repeating; setTimes clears it.
     */
    boolean looping = false;
    /**
     * Set by startAnimation and cleared by stopAnimation; ensureAnimation only restarts the water
     * animator while it is set.
     */
    private boolean started = false;
    private Context context;
    private ValueAnimator waterAnimator = null;
    private boolean drawWaterWave = true;

    static {
        hourSuffix = AppContext.getResources().getString(R.string.main_page_bottom_extended_h);
        minuteSuffix = AppContext.getResources().getString(R.string.main_page_bottom_extended_min);
    }

    public WaterWaveView(Context context) {
        this(context, null);
    }

    public WaterWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaterWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        timeColor = 0xff009688;
        initialize(context);
    }

    /**
     * Fills labels in the same way as wide-mode rebuildLabels, giving 12 entries, sets up the four
     * paints, and creates both animators only if they are still null. Text sizes are set later by
     * onSizeChanged.
     */
    private void initialize(Context context) {
        this.context = context;
        density = AppContext.getResources().getDisplayMetrics().density;
        waterAnimator = LayerAnimators.createVisibilityAnimator(this, true, null);
        labels.clear();
        String source[] = tapLabels;
        int count = source.length;
        for (int index = 0; index < count; index++) {
            String label = source[index];
            labels.add(label);
        }

        labels.add(formatDuration(displaySeconds));
        timePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        timePaint.setStyle(android.graphics.Paint.Style.FILL_AND_STROKE);
        timePaint.setTextAlign(android.graphics.Paint.Align.CENTER);
        timePaint.setColor(timeColor);
        unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unitPaint.setStyle(android.graphics.Paint.Style.FILL_AND_STROKE);
        unitPaint.setTextAlign(android.graphics.Paint.Align.LEFT);
        unitPaint.setColor(timeColor);
        titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setStyle(android.graphics.Paint.Style.FILL_AND_STROKE);
        titlePaint.setTextAlign(android.graphics.Paint.Align.CENTER);
        titlePaint.setColor(0xff1d2d41);
        percentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        percentPaint.setStyle(android.graphics.Paint.Style.FILL_AND_STROKE);
        percentPaint.setTextAlign(android.graphics.Paint.Align.CENTER);
        percentPaint.setColor(0xff1d2d41);
        if (flowAnimator == null) {
            flowAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
            flowAnimator.setDuration(1200L);
            flowAnimator.setInterpolator(new LinearInterpolator());
            flowAnimator.addUpdateListener(new WaterWaveFrameListener(this));
            flowAnimator.addListener(new WaterWaveResetListener(this));
        }
        if (pulseAnimator == null) {
            // Runs 0 to 2 over 500 ms, forever after a 200 ms delay; getAnimDuration uses the same
            // 500 and 200.
            pulseAnimator = ValueAnimator.ofFloat(0.0F, 2.0F);
            pulseAnimator.setDuration(500L);
            pulseAnimator.setInterpolator(new LinearInterpolator());
            pulseAnimator.setStartDelay(200L);
            pulseAnimator.setRepeatCount(-1);
            pulseAnimator.addUpdateListener(new WaterWaveLevelListener(this));
        }
    }

    /**
     * Scales all text to the view width and places the line window around baseY at 55% of the
     * height. Example: width 1000 and height 800 give a percent size of 37, lineGap 74, baseY 440,
     * and a clip band from 390.05 to 464.05.
     */
    @Override
    protected void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
        width = newWidth;
        height = newHeight;
        timePaint.setTextSize((float) width * 0.16F);
        unitPaint.setTextSize((float) width * 0.05F);
        unitWidth = unitPaint.measureText(hourSuffix);
        titlePaint.setTextSize((float) width * 0.035F);
        percentPaint.setTextSize((float) width * 0.037F);
        baseY = (float) height * 0.55F;
        lineGap = percentPaint.getTextSize() * 2.0F;
        textTop = baseY - percentPaint.getTextSize() * 3.35F;
        clipTop = baseY - percentPaint.getTextSize() * 1.35F;
        clipBottom = baseY + percentPaint.getTextSize() * 0.65F;
        textBottom = baseY + percentPaint.getTextSize() * 2.65F;
        // Re-places both slots because lineGap has just changed.
        resetLines();
    }

    public void startAnimation() {
        started = true;
        if (waterAnimator != null && !waterAnimator.isRunning()) {
            waterAnimator.start();
        }
    }

    public void stopAnimation() {
        started = false;
        if (waterAnimator != null) {
            waterAnimator.end();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawWaterWave) {
            int saveCount = canvas.save();
            // Shifts the origin down by height minus the layer height so the ring layer's bottom
            // edge meets the view's bottom edge.
            canvas.translate(0.0F, (float) height - MagicBallLayer.getInstance().getLayerHeight());
            MagicBallLayer.getInstance().drawRingsAll(canvas);
            canvas.restoreToCount(saveCount);
        }
        // 绘制标题
        canvas.drawText(percentLabel, (float) width * 0.5F, (float) height * 0.1F, titlePaint);

        // 绘制数字(剩余时间小时部分)
        float digitY = (float) height * 0.4F;
        float suffixY = (float) height * 0.4F;
        // The hours text is centred to the left of the middle, leaving room for the hour suffix,
        // which is left-aligned between it and the centre; the minutes and their suffix mirror
        // this on the right.
        canvas.drawText(padTwoDigits(getHours(currentSeconds)), (float) width / 2.0F - unitWidth - timePaint.getTextSize() * 0.73F, digitY, timePaint);
        canvas.drawText(hourSuffix, (float) width / 2.0F - unitWidth - timePaint.getTextSize() * 0.15F, suffixY, unitPaint);

        // 绘制数字(剩余时间分钟部分)
        canvas.drawText(padTwoDigits(getMinutes(currentSeconds)), (float) width / 2.0F + timePaint.getTextSize() * 0.42F, digitY, timePaint);
        canvas.drawText(minuteSuffix, (float) width / 2.0F + timePaint.getTextSize() * 0.98F, suffixY, unitPaint);

        drawLines(canvas);
    }

    /**
     * Reloads every localized string, re-measures the hour suffix and rebuilds the label list.
     * Each slot keeps its index and offset and only swaps its text, so a running scroll continues
     * in the new language.
     */
    public void reloadStrings() {
        percentLabel = AppContext.getResources().getString(R.string.battery_remain_percent);
        minuteSuffix = AppContext.getResources().getString(R.string.main_page_bottom_extended_min);
        tapLabels =     // 标签
                (new String[]{"",
                        AppContext.getResources().getString(R.string.battery_tap_scaning),
                        AppContext.getResources().getString(R.string.battery_tap_1),
                        AppContext.getResources().getString(R.string.battery_tap_2),
                        AppContext.getResources().getString(R.string.battery_tap_3),
                        AppContext.getResources().getString(R.string.battery_tap_4),
                        AppContext.getResources().getString(R.string.battery_tap_5),
                        AppContext.getResources().getString(R.string.battery_tap_6),
                        AppContext.getResources().getString(R.string.battery_tap_7),
                        AppContext.getResources().getString(R.string.battery_tap_8),
                        AppContext.getResources().getString(R.string.battery_tap_9)});
        hourSuffix = AppContext.getResources().getString(R.string.main_page_bottom_extended_h);
        bestTapLabels =
                new String[]{"",
                        AppContext.getResources().getString(R.string.battery_tap_scaning),
                        AppContext.getResources().getString(R.string.battery_tap_1),
                        AppContext.getResources().getString(R.string.battery_tap_2),
                        AppContext.getResources().getString(R.string.battery_tap_3),
                        AppContext.getResources().getString(R.string.battery_tap_4),
                        AppContext.getResources().getString(R.string.battery_best)};

        unitWidth = unitPaint.measureText(hourSuffix);
        rebuildLabels();
        hourLine.text = getLabel(hourLine.index);
        minuteLine.text = getLabel(minuteLine.index);
    }

    /**
     * Checks both isRunning and isStarted so that a pulse still inside its 200 ms start delay is
     * also ended.
     */
    public void stopPulse() {
        if (pulseAnimator.isRunning() || pulseAnimator.isStarted()) {
            pulseAnimator.end();
        }

        resetLines();
    }

    /**
     * One 500 ms pulse per label plus the 200 ms delay, less 700 ms. Example: 12 wide-mode labels
     * give 6000 + 200 - 700 = 5500 ms, and 7 narrow-mode labels give 3000 ms.
     */
    public long getAnimDuration() {
        return (long) labels.size() * 500L + 200L - 700L;
    }

    private void drawLines(Canvas canvas) {
        int saveCount = canvas.save();
        // The band is lineGap tall, from 1.35 text sizes above baseY to 0.65 below. A slot whose
        // baseline sits at baseY + lineGap therefore has its baseline 1.35 text sizes below the
        // band's bottom edge.
        canvas.clipRect(0.0F, clipTop, width, clipBottom);
        canvas.drawText(hourLine.text, (float) width / 2.0F, baseY + hourLine.offset, percentPaint);
        canvas.drawText(minuteLine.text, (float) width / 2.0F, baseY + minuteLine.offset, percentPaint);
        canvas.restoreToCount(saveCount);
    }

    /**
     * Out-of-range indexes, including indexes left over after the list shrinks, draw as an empty
     * string instead of throwing.
     */
    final String getLabel(int index)
    {
        return index < 0 || index >= labels.size() ? "" : (String)labels.get(index);
    }

    /**
     * True as soon as either slot has moved past the last label.
     */
    final boolean isFinished() {
        return hourLine.index >= labels.size() || minuteLine.index >= labels.size();
    }

    private void ensureAnimation() {
        if (started && waterAnimator != null && !waterAnimator.isRunning()) {
            waterAnimator.start();
        }
    }

    /**
     * Ends the pulse, rebuilds the labels only when the mode really changes, sends both slots back
     * to the start and restarts the pulse. This happens even when the mode is unchanged, so the
     * call also replays the scroll.
     */
    public void setWideMode(boolean widemode) {
        pulseAnimator.end();
        ensureAnimation();
        if (wideMode != widemode) {
            wideMode = widemode;
            rebuildLabels();
        }
        resetLines();
        pulseAnimator.start();
    }

    /**
     * Wide mode gives tapLabels plus the duration label (12 entries). Narrow mode gives only
     * bestTapLabels (7), so its last entry is the "best" string.
     */
    private void rebuildLabels() {
        labels.clear();
        int count;
        int index;
        if (wideMode) {
            String source[] = tapLabels;
            count = source.length;
            for (index = 0; index < count; index++) {
                String label = source[index];
                labels.add(label);
            }

        } else {
            String source[] = bestTapLabels;
            count = source.length;
            for (index = 0; index < count; index++) {
                String label = source[index];
                labels.add(label);
            }

        }

        if (wideMode) {
            labels.add(formatDuration(displaySeconds));
        }
    }

    /**
     * The upper slot shows index 0, the empty label, at baseY, and the lower slot shows index 1
     * one lineGap lower. postInvalidate lets this be called from threads other than the UI thread.
     */
    public void resetLines() {
        hourLine.index = 0;
        hourLine.offset = 0.0F;
        hourLine.target = 0.0F;
        hourLine.text = getLabel(hourLine.index);
        minuteLine.index = 1;
        minuteLine.offset = lineGap;
        minuteLine.target = lineGap;
        minuteLine.text = getLabel(minuteLine.index);
        postInvalidate();
    }

    public void resume() {
        ensureAnimation();
    }

    /**
     * Makes sure the water animator runs again and clears the ring waves held by the shared layer.
     */
    public void pauseWave() {
        ensureAnimation();
        MagicBallLayer.getInstance().resetRingWaves();
    }

    /**
     * Clears looping and sets the repeat count to zero before ending flowAnimator, so the animator
     * stops rather than repeating. The old values are kept in previousRemain and previousTotal,
     * and the total is remain plus reduce. Example: remainSecond 4320 and reduceSecond 12480 give
     * a total of 16800. The labels are rebuilt before the restart, so the new duration label
     * exists when the animation starts.
     */
    public void setTimes(int remainSecond, int reduceSecond) {
        ensureAnimation();

        looping = false;
        flowAnimator.setRepeatCount(0);
        // 终止动画
        flowAnimator.end();

        // 备份上一次的两个指标并更新
        previousRemain = remainSeconds;
        remainSeconds = remainSecond;
        previousTotal = totalSeconds;
        totalSeconds = reduceSecond + remainSecond;

        displaySeconds = remainSeconds;
        saveTimes();

        //重新生成标签
        rebuildLabels();
        //重新开启动画
        flowAnimator.start();
    }

    /**
     * Snapshot of the current total and remaining time, taken before flowAnimator is restarted by
     * setTimes or startIndeterminate.
     */
    private void saveTimes() {
        savedTotal = totalSeconds;
        savedRemain = remainSeconds;
    }

    /**
     * Starts a separate 800 ms one-shot animator each call; flowAnimator itself is not started
     * here.
     */
    public void playTransition() {
        if (flowAnimator != null) {
            ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
            animator.setDuration(800L);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new WaterWaveSpeedListener(this));
            animator.addListener(new WaterWaveRestartListener(this));
            animator.start();
        }
    }

    /**
     * Snapshots the times, then restarts flowAnimator with an endless repeat count and looping
     * set, until setTimes clears both.
     */
    public void startIndeterminate() {
        if (flowAnimator != null) {
            saveTimes();
            flowAnimator.end();
            looping = true;
            flowAnimator.setRepeatCount(-1);
            flowAnimator.start();
        }
    }

    /**
     * Caps at 99 so the hours always fit two digits; 400000 seconds is 111 hours and shows 99.
     */
    public int getHours(int second) {
        return Math.min(second / 60 / 60, 99);
    }
    // 计算传过来的秒数含有几分钟,取余是因为超过小时部分不再计分钟， 例如 60 * 110 秒得到的是50分钟， 因为60分钟算作了小时
    public int getMinutes(int second) {
        return Math.min(second / 60 % 60, 59);
    }

     // 计算传过来的秒数含有几分钟 并以字符串形式返回
    private String formatDuration(int seconds) {
        // 至少按1分钟显示
        int minutes = Math.max(seconds / 60, 1);
        String timeStr = null;
        // 超过60分钟以小时加分钟的方式展现
        if (minutes >= 60)
            timeStr = minutes / 60 + "H  " + padTwoDigits(minutes % 60) + "MIN";
        else
            timeStr = padTwoDigits(minutes) + "MIN";

        // Examples: 4320 seconds is 72 minutes and gives "1H  12MIN", 30 seconds rounds up to 1
        // minute and gives "01MIN", and the hours part is not padded. The result is passed as the
        // single argument of the battery_extend_up format string.
        return AppContext.getResources().getString(R.string.battery_extend_up, new Object[]{
                timeStr
        });
    }
    /**
     * Adds a leading zero below 10, so 7 becomes "07" and 12 stays "12".
     */
    private String padTwoDigits(int minutes) {
        return minutes < 10 ? "0" + minutes : String.valueOf(minutes);
    }

    public void setDrawWaterWave(boolean drawwaterwave) {
        drawWaterWave = drawwaterwave;
    }

    /**
     * Only recolours the paints; the new colour appears on the next draw.
     */
    public void setTimeColor(int color) {
        timeColor = color;
        timePaint.setColor(timeColor);
        unitPaint.setColor(timeColor);
    }

    public int getTimeColor() {
        return timeColor;
    }

    /**
     * Listeners are removed before cancel, so the water animator's cancel and end callbacks no
     * longer reach them.
     */
    public void cancelAnimation() {
        if (waterAnimator != null) {
            waterAnimator.removeAllUpdateListeners();
            waterAnimator.removeAllListeners();
            waterAnimator.cancel();
        }
    }
}
