/*
 * Custom view for a cleaning result. It draws a large improvement percentage with a unit, an arrow
 * and a result line, with a toggle button below it. Once expanded it also draws a column of titled
 * rows, app-icon strips and separator lines. toggleExpand drives a ValueAnimator from 0 to 10 over
 * 500 ms, and updateAnimation turns each value into fields of itemStates that the draw methods
 * then read for positions, sizes and the icon angle. App icons are requested on a background
 * HandlerThread, one message per icon, and any icon missing from the lists is drawn as the
 * launcher drawable.
 */
package com.solviren.master.main.ui.page;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import android.animation.ValueAnimator;
import com.kingstudio.purify.R;

import java.util.ArrayList;
import java.util.List;

public class CleanResultView extends FrameLayout {

    private int accentColor = Color.parseColor("#FF007fea");
    private int accentColorPressed = Color.parseColor("#FF007fea");
    private int whiteColor = Color.parseColor("#FFFFFFFF");
    private int grayColor = Color.parseColor("#FF757575");
    private int darkGrayColor = Color.parseColor("#FF4e4e4e");
    private int lightGrayColor = Color.parseColor("#FF9e9e9e");

    private int improvePercent;
    /**
     * These are full list sizes, not capped. Only the first five items get icons requested and
     * drawn, while the summaries show the full count.
     */
    private int autoIconCount, powerIconCount;

    /**
     * Shared layout and animation state: init, onLayout and updateAnimation write it, and the draw
     * methods read it for text sizes, y positions and the icon rotation.
     */
    private CleanResultPointSet itemStates = new CleanResultPointSet(this);

    private boolean itemsVisible = false;
    private boolean buttonPressed = false;
    /**
     * Set by toggleExpand; while it is true, further toggles are ignored.
     */
    boolean animating = false;
    /**
     * Flips when an expand or collapse starts, not when it ends, and makes onLayout jump straight
     * to the fully expanded layout.
     */
    private boolean expanded = false;

    private boolean improveButtonVisible = true;
    private float viewWidth;
    /**
     * Bounds of the toggle button as last drawn; onTouchEvent hit-tests against it, so it stays
     * empty until the first draw.
     */
    private RectF buttonRect;

    private Paint percentPaint, unitPaint, resultPaint, textPaint, strokePaint;
    ArrayList autoIcons, powerIcons;
    private Drawable arrowDrawable;
    private Drawable openButtonDrawable;
    private Drawable openClickDrawable;
    private Drawable defaultIcon;

    private HandlerThread workerThread;
    private AppIconHandler workerHandler;
    /**
     * Vertical shift in px that getStartPosition adds to centre the expanded rows in resultHeight;
     * it is 0 when they do not fit.
     */
    private float leftOffset;
    /**
     * View height minus a 70dp strip at the bottom. The percent block is placed within it, and
     * rows below it are clipped.
     */
    float resultHeight;
    /**
     * Left x of the note column, centring the 250dp note block (66dp titles plus 184dp summaries)
     * in the view.
     */
    private float noteOffset;
    float density, scaleRatio;
    public Context context;
    private ValueAnimator expandAnimator;

    private String resultText = null;

    /**
     * Static forwarder to the private updateAnimation, reachable from other classes in this
     * package.
     */
    static void applyAnimationValue(CleanResultView view, float value) {
        view.updateAnimation(value);
    }

    public CleanResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CleanResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Falls back lazily to the default result string, so passing null to setResultText restores
     * that default on the next draw.
     */
    public String getResultText(){
        if(resultText == null){
            resultText = getString(R.string.result_improve_purity);
        }
        return resultText;
    }

    /**
     * Only stores the flag. The next onLayout then jumps to the fully expanded state without
     * animating.
     */
    public void setExpandState(boolean expand){
        expanded = expand;
    }

    public void setResultText(String text){
        resultText = text;
    }

    private void init(Context ctx) {
        this.context = ctx;
        DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
        this.density = metrics.density;
        // These itemStates fields hold dp sizes converted to px: the arrow width (startY), the
        // text sizes of the percent, unit and result lines (frameCount, delayFrames, hideFrames)
        // and the gap above the button (progress).
        itemStates.startY = (27.0F * this.density);
        itemStates.frameCount = ((int) (120.0F * this.density));
        itemStates.delayFrames = ((int) (43.0F * this.density));
        itemStates.hideFrames = ((int) (25.0F * this.density));
        itemStates.progress = (20.0F * this.density);
        itemStates.startX = 0.0F;
        itemStates.targetProgress = 0.0F;

        // Each row gets a delay of its index times scaleRatio times 0.18. For example, index 4
        // (powerPoint) gives 4 × 0.35714284 × 0.18 ≈ 0.257, and index 10 gives ≈ 0.643.
        this.scaleRatio = 0.35714284F;
        itemStates.firstPoint.delay = (0.0F * this.scaleRatio * 0.18F);
        itemStates.autoAppsPoint.delay = (1.0F * this.scaleRatio * 0.18F);
        itemStates.powerIconPoint.delay = (2.0F * this.scaleRatio * 0.18F);
        itemStates.firstLinePoint.delay = (3.0F * this.scaleRatio * 0.18F);
        itemStates.powerPoint.delay = (4.0F * this.scaleRatio * 0.18F);
        itemStates.powerAppsPoint.delay = (5.0F * this.scaleRatio * 0.18F);
        itemStates.secondLinePoint.delay = (6.0F * this.scaleRatio * 0.18F);
        itemStates.noticePoint.delay = (7.0F * this.scaleRatio * 0.18F);
        itemStates.noticeRulesPoint.delay = (8.0F * this.scaleRatio * 0.18F);
        itemStates.thirdLinePoint.delay = (9.0F * this.scaleRatio * 0.18F);
        itemStates.cleanPoint.delay = (10.0F * this.scaleRatio * 0.18F);
        this.percentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        percentPaint.setTextSize(itemStates.frameCount);
        percentPaint.setTextAlign(Paint.Align.CENTER);
        percentPaint.setColor(this.accentColor);

        this.unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unitPaint.setTextSize(itemStates.delayFrames);
        unitPaint.setTextAlign(Paint.Align.CENTER);
        unitPaint.setColor(this.accentColor);

        this.resultPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        resultPaint.setTextSize(itemStates.hideFrames);
        resultPaint.setTextAlign(Paint.Align.CENTER);
        resultPaint.setColor(this.accentColor);

        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(14.0F * this.density);
        textPaint.setTextAlign(Paint.Align.LEFT);

        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStrokeWidth(this.density);
        this.buttonRect = new RectF();

        // ellipsize measures with textPaint and uses density, so these calls must stay after both
        // are set. Titles are cut to 66dp and summaries to 184dp.
        itemStates.firstPoint.title = ellipsize(getString(R.string.result_auto_open), true);
        itemStates.firstPoint.summary = ellipsize(getString(R.string.result_auto_open_improve), false);

        itemStates.powerIconPoint.summary = ellipsize(getString(R.string.result_cut_off_awakens_path), false);
        itemStates.powerPoint.title = ellipsize(getString(R.string.result_power), true);
        itemStates.powerPoint.summary = ellipsize(getString(R.string.result_power_protect_open), false);

        itemStates.noticePoint.title = ellipsize(getString(R.string.result_notice), true);
        itemStates.noticePoint.summary = ellipsize(getString(R.string.result_notice_open), false);
        itemStates.noticeRulesPoint.summary = ellipsize(getString(R.string.result_purified_notice_rules), false);
        itemStates.cleanPoint.title = ellipsize(getString(R.string.result_clean), true);
        itemStates.cleanPoint.summary = ellipsize(getString(R.string.result_auto_clean_be_open), false);

        this.arrowDrawable = context.getResources().getDrawable(R.drawable.clean_result_arrow);
        // The arrow is startY wide and 1.8 times as tall; drawPercent uses the same ratio to
        // centre it.
        arrowDrawable.setBounds(0, 0, (int) itemStates.startY, (int) (itemStates.startY * 1.8F));
        this.openButtonDrawable = context.getResources().getDrawable(R.drawable.clean_result_btn_open);
        this.openClickDrawable = context.getResources().getDrawable(R.drawable.clean_result_btn_open_click);
        this.defaultIcon = context.getResources().getDrawable(R.drawable.ic_launcher);
        autoIcons = new ArrayList<Drawable>();
        powerIcons = new ArrayList<Drawable>();
        // Icon lookups run on this thread through AppIconHandler. onDetachedFromWindow quits it,
        // and onAttachedToWindow builds a new one.
        this.workerThread = new HandlerThread("CleanResultPageThread");
        this.workerThread.start();
        this.workerHandler = new AppIconHandler(this.workerThread.getLooper());
        this.workerHandler.setView(this);
    }

    /**
     * Returns text unchanged when it fits the width, otherwise a prefix plus "...". For example,
     * if "abcdef..." is the first ellipsized prefix too wide, the loop drops "f" and returns
     * "abcde...".
     */
    private String ellipsize(String text, boolean keyWords){
        // Null or empty text is returned as is.
        if(TextUtils.isEmpty(text))return text;

        float textWidth = textPaint.measureText(text);
        float maxWidth = 0;
        if(keyWords){
            maxWidth = 66.0f * density;
        }else{
            maxWidth = getContentWidth();
        }
        if(textWidth <= maxWidth)return text;

        StringBuffer buffer = new StringBuffer();
        char[] temp = text.toCharArray();
        for(int i=0; i < temp.length; ++i){
            buffer.append(temp[i]);
            // Width is checked only from the fourth character on, so at least three characters are
            // always kept. The loop stops at the first prefix whose ellipsized width reaches
            // maxWidth, and that prefix minus its last character is kept.
            if(i > 2){
                String temp2 = buffer.toString() + "...";
                if(textPaint.measureText(temp2) >= maxWidth){
                    buffer.setLength(buffer.length() - 1);
                    break;
                }
            }
        }
        // Text of three characters or fewer never reaches the width check, so it gets "..."
        // appended even though that makes it wider.
        buffer.append("...");
        text = buffer.toString();
        return text;
    }

    /**
     * postInvalidate lets this be called from any thread; the number is drawn as given, with no
     * range check.
     */
    public void setImprovePercent(int percent) {
        improvePercent = percent;
        postInvalidate();
    }

    /**
     * Rewrites the notice-rules summary with value formatted into it, then schedules a redraw.
     */
    public void setImproveClean(int value) {
        itemStates.noticeRulesPoint.summary = ellipsize(context.getString(R.string.result_purified_notice_rules, value),false);
        postInvalidate();
    }

    public void setImproveManager(int value) {
        // A positive value shows the taken-over count; zero or below falls back to the plain
        // notice-open text.
        itemStates.noticePoint.summary = ellipsize(value > 0 ? (context.getString(R.string.result_take_over_notice, value)) : getString(R.string.result_notice_open),false);
        postInvalidate();
    }

    public void setAutoIcons(List list) {
        // Records the total count, empties autoIcons and asks the worker for up to five icons, one
        // message (what = 1) per list item. A null list counts as zero. No redraw is scheduled
        // here.
        autoIconCount = list != null ? list.size() : 0;
        this.autoIcons.clear();
        int count = autoIconCount > 5 ? 5 : autoIconCount;
        for(int i=0; i < count; i++){
            workerHandler.obtainMessage(1, list.get(i)).sendToTarget();
        }
        itemStates.firstPoint.summary = ellipsize(context.getString(R.string.result_auto_open_improve, autoIconCount),false);
    }

    public void setPowerIcons(List list) {
        // Same as setAutoIcons but with what = 2, and an empty or null list shows the
        // protection-open text instead of a count.
        powerIconCount = list != null ? list.size() : 0;
        this.powerIcons.clear();
        int count = powerIconCount > 5 ? 5 : powerIconCount;
        for(int i=0; i < count; i++){
            workerHandler.obtainMessage(2, list.get(i)).sendToTarget();
        }

        itemStates.powerPoint.summary = ellipsize(powerIconCount > 0 ? context.getString(R.string.result_end_power_software, powerIconCount) : getString(R.string.result_power_protect_open),false);
    }

    /**
     * Plays the animator forward to expand or in reverse to collapse. The animator and its
     * listeners are created on first use and reused.
     */
    @SuppressLint("NewApi")
	public void toggleExpand() {
        if(animating)return;

        animating = true;
        if(expandAnimator == null){
            expandAnimator = ValueAnimator.ofFloat(0.0F, 10.0F);
            expandAnimator.setDuration(500L);
            expandAnimator.setInterpolator(new LinearInterpolator());
            expandAnimator.addUpdateListener(new CleanResultUpdateListener(this));
            expandAnimator.addListener(new CleanResultAnimatorListener(this));
        }
        if(!expanded){
            expandAnimator.start();
            expanded = true;
        }else{
            expandAnimator.reverse();
            expanded = false;
        }
    }

    /**
     * Maps an animator value in 0..10 to the layout: 0 to 5 lifts the percent block, 5 to 10 turns
     * the button icon, and 1 to 10 moves the rows. Reverse playback feeds the same values
     * downward.
     */
    private void updateAnimation(float value) {
        // targetProgress runs from 0 to 1 over the first half, so 2.5 gives 0.5. Past 5 it is
        // pinned to 1 once, which skips repeat calls to setValue.
        if(value <= 5.0F){
            itemStates.targetProgress = (value / 5.0F);
            setValue(itemStates.targetProgress);
        }else if (itemStates.targetProgress != 1.0F) {
            itemStates.targetProgress = 1.0F;
            setValue(1.0F);
        }

        if(value >= 5.0F && value <= 10.0F){
            // Icon angle: 7.5 gives -90 and 10 gives -180.
            itemStates.startX = ((value - 5.0F) / 5.0F * -180.0F);
        }else if (value < 5.0F) {
            itemStates.startX = 0.0F;
        }else if (value > 10.0F) {
            itemStates.startX = -180.0F;
        }
        if(value >= 1.0F && value <= 10.0F){
            itemsVisible = true;
            // All rows share one progress from 0 at value 1 to 1 at value 10, so 5.5 gives 0.5.
            // Each point gets its own y offset, accumulated in where.
            float nowPercent = (value - 1.0F) / 9.0F;
            itemStates.firstPoint.update(nowPercent, 0.0F);
            float where = 0.0F;
            // Without auto icons the strip is skipped, and a 23.8dp gap replaces its 9.8dp plus
            // 41dp, so later rows move up by 27dp.
            if(autoIconCount != 0){
                where = where + 9.8F * density;
                itemStates.autoAppsPoint.update(nowPercent, where);
                where = where + 41.0F * density;
            }else{
                where = where + 23.800001F * density;
            }
            itemStates.powerIconPoint.update(nowPercent, where);
            where = where + 15.400001F * density;
            itemStates.firstLinePoint.update(nowPercent, where);
            where = where + 21.0F * density;
            itemStates.powerPoint.update(nowPercent, where);
            // The same applies to the power icons: 16.8dp replaces 9.8dp plus 34dp, also saving
            // 27dp.
            if(powerIconCount != 0){
                where = where + 9.8F * density;
                itemStates.powerAppsPoint.update(nowPercent, where);
                where = where + 34.0F * density;
            }else{
                where = where + 16.800001F * density;
            }
            itemStates.secondLinePoint.update(nowPercent, where);
            where = where + 21.0F * density;
            itemStates.noticePoint.update(nowPercent, where);
            where = where + 23.800001F * density;
            itemStates.noticeRulesPoint.update(nowPercent, where);
            where = where + 15.400001F * density;
            itemStates.thirdLinePoint.update(nowPercent, where);
            where = where + 21.0F * density;
            itemStates.cleanPoint.update(nowPercent, where);
        }else{
            // Below 1, at the start of an expand or the end of a collapse, the rows are not drawn.
            itemsVisible = false;
        }
    }

    /**
     * Moves the percent block up by a third of resultHeight at full progress. With resultHeight
     * 560, fraction 0 gives 280, 0.5 gives 186.7 and 1 gives 93.3.
     */
    private void setValue(float fraction){
        float rise = resultHeight / 3.0F * fraction;
        itemStates.percentY = (resultHeight / 2.0F - rise);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        viewWidth = getWidth();
        // For example, a height of 700px at density 2 leaves a resultHeight of 560.
        resultHeight = getHeight() - 70.0F * this.density;
        // updateLayoutOffsets reads viewWidth and resultHeight, so it must run after both are set.
        updateLayoutOffsets();
        if(expanded){
            // percentY is set directly because updateAnimation skips setValue when targetProgress
            // is already 1, even though resultHeight may have changed.
            itemStates.percentY = resultHeight / 6.0F;
            // Replays the final animation value so the rows and the icon angle match the expanded
            // state without animating.
            updateAnimation(10.0F);
        }else{
            itemStates.percentY = (resultHeight / 2.0F);
        }
    }

    /**
     * leftOffset is half the vertical space left after the shrunken percent block, the button and
     * the rows' height. noteOffset is half the horizontal space beside the note column. Both are
     * clamped at 0.
     */
    private void updateLayoutOffsets(){
        float topHeight = resultHeight / 6.0F + 120.0F * density * 0.55F * 0.7F / 2.0F + 20.0F * density * 0.68F + 48.4F * density;
        // Any non-empty icon list adds 17.2dp to the content height; this count is 0 or 1, not one
        // per strip.
        int aCount = autoIconCount == 0 && powerIconCount == 0 ? 0 : 1;
        float contentHeight = 17.2F * density * aCount + 191.8F * density;
        float freeHeight = (resultHeight - topHeight - contentHeight) / 2.0F;
        leftOffset = freeHeight > 0.0F ? freeHeight : 0.0F;

        float contentWidth = getNoteWidth();
        // For example, a width of 1080px at density 3 gives a 750px note column and a noteOffset
        // of 165.
        float freeWidth = (viewWidth - contentWidth) / 2.0F;
        noteOffset = freeWidth > 0.0F ? freeWidth : 0.0F;
    }

    private float getNoteWidth(){
        return getContentWidth() + 66.0f * density;
    }

    private float getContentWidth(){
        return 184.0f * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawPercent(canvas);

        drawImproveButton(canvas);

        drawItemRows(canvas);
    }

    /**
     * Draws the number, unit, arrow and result line under one scale that shrinks from 1 at
     * targetProgress 0 to 0.65 at 1. The pivot is the view centre just below the number baseline.
     */
    private void drawPercent(Canvas canvas){
        float remaining = 1.0F - itemStates.targetProgress;
        float scale = 0.65F + remaining * 0.35F;
        float x = this.viewWidth / 2.0F;
        float y = itemStates.percentY + itemStates.frameCount * 0.48F;
        canvas.save();
        canvas.scale(scale, scale, x, y);

        x = this.viewWidth / 2.0F;
        y = itemStates.percentY;
        // Text sizes are re-applied only when the itemStates value differs from the paint's
        // current size.
        if (this.percentPaint.getTextSize() != itemStates.frameCount) {
            this.percentPaint.setTextSize(itemStates.frameCount);
        }
        canvas.drawText(String.valueOf(this.improvePercent), x, y, this.percentPaint);

        float numberWidth = this.percentPaint.measureText("" + this.improvePercent);
        if (this.unitPaint.getTextSize() != itemStates.delayFrames)
            this.unitPaint.setTextSize(itemStates.delayFrames);
        // The unit is centred 0.65 number-widths right of centre, just past the right edge of the
        // centred number.
        x = this.viewWidth / 2.0F + 0.65F * numberWidth;
        y = itemStates.percentY;
        canvas.drawText(getString(R.string.result_unit_percent), x, y, this.unitPaint);

        // The glyph height is taken as 0.7 of the text size. The arrow sits left of the number,
        // centred on that height, and the result line is placed half that height below the
        // baseline.
        float numberHeight = itemStates.frameCount * 0.7F;
        if (this.arrowDrawable != null) {
            canvas.save();
            canvas.translate(this.viewWidth / 2.0F - 0.55F * numberWidth - itemStates.startY, itemStates.percentY - numberHeight / 2.0F - itemStates.startY * 1.8F / 2.0F);
            this.arrowDrawable.draw(canvas);
            canvas.restore();
        }

        if (this.resultPaint.getTextSize() != itemStates.hideFrames)
            this.resultPaint.setTextSize(itemStates.hideFrames);
        x = this.viewWidth / 2.0F;
        y = numberHeight / 2.0F + itemStates.percentY;
        canvas.drawText(getResultText(), x, y, this.resultPaint);
        canvas.restore();
    }

    /**
     * Draws a 98dp × 34.3dp rounded button centred horizontally, after the percent scale is
     * restored so it is not scaled. When pressed it is filled with a white label; otherwise it is
     * outlined in the accent colour.
     */
    private void drawImproveButton(Canvas canvas){
        if(improveButtonVisible){
            float extent = itemStates.frameCount * 0.7F;
            float dx = 98.0F * this.density;
            float buttonHeight = 98.0F * this.density * 0.35F;
            float left = this.viewWidth / 2.0F - dx / 2.0F;
            // extent / 2 is 0.35 of the number text size, so the button top follows percentY as
            // the block moves up.
            float top = extent / 2.0F + itemStates.percentY + itemStates.progress;
            float right = left + dx;
            this.buttonRect.set(left, top, right, top + buttonHeight);
            if (this.buttonPressed) {
                this.strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
                this.strokePaint.setColor(this.accentColorPressed);
                canvas.drawRoundRect(this.buttonRect, 3.0F * this.density, 3.0F * this.density, this.strokePaint);
            }else{
                this.strokePaint.setStyle(Paint.Style.STROKE);
                this.strokePaint.setColor(this.accentColor);
                canvas.drawRoundRect(this.buttonRect, 3.0F * this.density, 3.0F * this.density, this.strokePaint);
            }
            if (this.buttonPressed)
                this.textPaint.setColor(this.whiteColor);
            else{
                this.textPaint.setColor(this.accentColor);
            }
            extent = this.textPaint.measureText(getString(R.string.result_improve_desc));
            float iconSize = 15.0F * this.density;
            // dx becomes the side padding that centres text plus icon in the 98dp button.
            dx = (dx - extent - iconSize) / 2.0F;
            float baseline = buttonHeight / 2.0F + top + this.textPaint.getTextSize() * 0.32F;
            // The label's right end sits dx in from the right edge. At density 1 with a 50px
            // label, dx = (98 - 50 - 15) / 2 = 16.5, so the label starts at left + 31.5.
            canvas.drawText(getString(R.string.result_improve_desc), right - extent - dx, baseline, this.textPaint);
            if ((this.openButtonDrawable != null) || (this.openClickDrawable != null)) {
                // The icon starts 3dp left of that padding, which is left + 13.5 in the same
                // example.
                dx = dx + left - 3.0F * this.density;
                canvas.save();
                canvas.translate(dx, top + buttonHeight / 2.0F - iconSize / 2.0F);
                // Rotation by startX runs from 0 when collapsed to -180 when expanded, around the
                // icon centre.
                canvas.rotate(itemStates.startX, iconSize / 2.0F, iconSize / 2.0F);
                if (this.buttonPressed) {
                    if (this.openClickDrawable != null) {
                        this.openClickDrawable.setBounds(0, 0, (int)iconSize, (int)iconSize);
                        this.openClickDrawable.draw(canvas);
                    }
                } else if (this.openButtonDrawable != null) {
                    this.openButtonDrawable.setBounds(0, 0, (int)iconSize, (int)iconSize);
                    this.openButtonDrawable.draw(canvas);
                }
                canvas.restore();
            }
        }
    }

    /**
     * Draws each row only when its y passes isItemVisible, inside a clip from one button height
     * above the rows' start down to resultHeight.
     */
    private void drawItemRows(Canvas canvas){
        if(itemsVisible){
            canvas.save();
            float offset = this.getStartPosition() - 98.0F * this.density * 0.35F;
            float edge = this.resultHeight;
            canvas.clipRect(0.0F, offset, this.viewWidth, edge);

            // offset is a quarter of the text size. It lifts each bullet to mid-text, and twice it
            // separates the bullet from the summary.
            offset = this.textPaint.getTextSize() * 0.25F;
            // edge is the bullet x, 74dp into the note column and just past the 66dp title width.
            // Summaries and icon strips start two offsets further right.
            edge = this.noteOffset + 74.0F * this.density;
            float rowY;
            if(isItemVisible(itemStates.firstPoint.timestamp)) {
                this.textPaint.setColor(this.grayColor);
                canvas.drawText(itemStates.firstPoint.title, this.noteOffset, itemStates.firstPoint.timestamp, this.textPaint);
                canvas.drawCircle(edge, itemStates.firstPoint.timestamp - offset, 2.0F * this.density, this.textPaint);
                this.textPaint.setColor(this.darkGrayColor);
                canvas.drawText(itemStates.firstPoint.summary, offset * 2.0F + edge, itemStates.firstPoint.timestamp, this.textPaint);
            }

            if(isItemVisible(itemStates.autoAppsPoint.timestamp)){
                rowY = itemStates.autoAppsPoint.timestamp;
                // At most five icons are drawn, 28dp apart and 20dp square, with their tops at the
                // row y. Any slot with no entry in the list, or a null one, uses defaultIcon.
                int count = autoIconCount > 5 ? 5 : autoIconCount;
                for(int i=0; i < count; i++){
                    Drawable drawable = null;
                    if(i < autoIcons.size()) {
                        drawable = (Drawable) autoIcons.get(i);
                    }
                    if(drawable == null){
                        drawable = this.defaultIcon;
                    }
                    if(drawable != null){
                        float left = 28.0F * this.density * i + edge + offset * 2.0F;
                        canvas.save();
                        canvas.translate(left, rowY);
                        drawable.setBounds(0, 0, (int)(this.density * 20.0F), (int)(this.density * 20.0F));
                        drawable.draw(canvas);
                        canvas.restore();
                    }
                }
            }

            if(isItemVisible(itemStates.powerIconPoint.timestamp)) {
                this.textPaint.setColor(this.grayColor);
                canvas.drawCircle(edge, itemStates.powerIconPoint.timestamp - offset, 2.0F * this.density, this.textPaint);
                this.textPaint.setColor(this.darkGrayColor);
                canvas.drawText(itemStates.powerIconPoint.summary, offset * 2.0F + edge, itemStates.powerIconPoint.timestamp, this.textPaint);
            }

            if(isItemVisible(itemStates.powerPoint.timestamp)) {
                this.textPaint.setColor(this.grayColor);
                canvas.drawText(itemStates.powerPoint.title, this.noteOffset, itemStates.powerPoint.timestamp, this.textPaint);
                canvas.drawCircle(edge, itemStates.powerPoint.timestamp - offset, 2.0F * this.density, this.textPaint);
                this.textPaint.setColor(this.darkGrayColor);
                canvas.drawText(itemStates.powerPoint.summary, offset * 2.0F + edge, itemStates.powerPoint.timestamp, this.textPaint);
            }

            if(isItemVisible(itemStates.powerAppsPoint.timestamp)){
                rowY = itemStates.powerAppsPoint.timestamp;
                int count = powerIconCount > 5 ? 5 : powerIconCount;
                for(int i=0; i < count; i++){
                    Drawable drawable = null;
                    if(i < powerIcons.size()) {
                        drawable = (Drawable) powerIcons.get(i);
                    }
                    if(drawable == null){
                        drawable = this.defaultIcon;
                    }
                    if(drawable != null){
                        float left = 28.0F * this.density * i + edge + offset * 2.0F;
                        canvas.save();
                        canvas.translate(left, rowY);
                        drawable.setBounds(0, 0, (int)(this.density * 20.0F), (int)(this.density * 20.0F));
                        drawable.draw(canvas);
                        canvas.restore();
                    }
                }
            }

            if(isItemVisible(itemStates.noticePoint.timestamp)) {
                this.textPaint.setColor(this.grayColor);
                canvas.drawText(itemStates.noticePoint.title, this.noteOffset, itemStates.noticePoint.timestamp, this.textPaint);
                canvas.drawCircle(edge, itemStates.noticePoint.timestamp - offset, 2.0F * this.density, this.textPaint);
                this.textPaint.setColor(this.darkGrayColor);
                canvas.drawText(itemStates.noticePoint.summary, offset * 2.0F + edge, itemStates.noticePoint.timestamp, this.textPaint);
            }

            if(isItemVisible(itemStates.noticeRulesPoint.timestamp)) {
                this.textPaint.setColor(this.grayColor);
                canvas.drawCircle(edge, itemStates.noticeRulesPoint.timestamp - offset, 2.0F * this.density, this.textPaint);
                this.textPaint.setColor(this.darkGrayColor);
                canvas.drawText(itemStates.noticeRulesPoint.summary, offset * 2.0F + edge, itemStates.noticeRulesPoint.timestamp, this.textPaint);
            }

            if(isItemVisible(itemStates.cleanPoint.timestamp)) {
                this.textPaint.setColor(this.grayColor);
                canvas.drawText(itemStates.cleanPoint.title, this.noteOffset, itemStates.cleanPoint.timestamp, this.textPaint);
                canvas.drawCircle(edge, itemStates.cleanPoint.timestamp - offset, 2.0F * this.density, this.textPaint);
                this.textPaint.setColor(this.darkGrayColor);
                canvas.drawText(itemStates.cleanPoint.summary, offset * 2.0F + edge, itemStates.cleanPoint.timestamp, this.textPaint);
            }


            // Separator lines span the full note column width in light gray.
            this.textPaint.setColor(this.lightGrayColor);
            offset = this.noteOffset;
            edge = this.noteOffset + getNoteWidth();
            if(isItemVisible(itemStates.firstLinePoint.timestamp)) {
                canvas.drawLine(offset, itemStates.firstLinePoint.timestamp, edge, itemStates.firstLinePoint.timestamp, this.textPaint);
            }
            if(isItemVisible(itemStates.secondLinePoint.timestamp)) {
                canvas.drawLine(offset, itemStates.secondLinePoint.timestamp, edge, itemStates.secondLinePoint.timestamp, this.textPaint);
            }
            if(isItemVisible(itemStates.thirdLinePoint.timestamp)) {
                canvas.drawLine(offset, itemStates.thirdLinePoint.timestamp, edge, itemStates.thirdLinePoint.timestamp, this.textPaint);
            }
            canvas.restore();
        }
    }

    /**
     * A y of 10000 marks a point that is not placed; rows lower than 14dp below resultHeight are
     * skipped too.
     */
    private boolean isItemVisible(float timestamp){
        return timestamp != 10000.0F && timestamp <= this.resultHeight + 14.0F * this.density;
    }

    /**
     * Top of the rows block: just under the shrunken number, plus the button gap if the button
     * shows, plus 48.4dp and leftOffset, plus 8.6dp for each empty icon list.
     */
    final float getStartPosition(){
        float firstOffset = autoIconCount == 0 ? 17.2F * this.density / 2.0F : 0.0F;
        float secondOffset = powerIconCount == 0 ? 17.2F * this.density / 2.0F : 0.0F;
        float result = itemStates.percentY + itemStates.frameCount * 0.2F + (improveButtonVisible ? itemStates.progress : 0.0F) + 48.4F * this.density + leftOffset;
        return result + firstOffset + secondOffset;
    }

    /**
     * Tracks presses on buttonRect only. Dragging in or out updates the pressed look, and a
     * release inside toggles the expansion and consumes the event.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
	public boolean onTouchEvent(MotionEvent event) {
        boolean result = true;
        int x = (int)event.getX();
        int y = (int)event.getY();
        // A DOWN inside the button returns true so the rest of the gesture arrives here.
        if ((event.getAction() == MotionEvent.ACTION_DOWN) && (this.buttonRect.contains(x, y))) {
            this.buttonPressed = true;
            invalidate();
        } else if ((event.getAction() == MotionEvent.ACTION_MOVE) && (!this.buttonRect.contains(x, y))) {
            this.buttonPressed = false;
            invalidate();
            result = false;
        } else if ((event.getAction() == MotionEvent.ACTION_MOVE) && (this.buttonRect.contains(x, y))) {
            this.buttonPressed = true;
            invalidate();
            result = false;
        } else {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                this.buttonPressed = false;
                invalidate();
                if (this.buttonRect.contains(x, y)) {
                    toggleExpand();
                    return result;
                }
            }
            // Anything else, including a release outside the button, goes to the FrameLayout
            // handling.
            result = super.onTouchEvent(event);
        }
        return result;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // init already started a thread, so this only runs after a detach has quit the old one.
        if (this.workerThread == null) {
            this.workerThread = new HandlerThread("CleanResultPageThread");
            this.workerThread.start();
            this.workerHandler = new AppIconHandler(this.workerThread.getLooper());
            this.workerHandler.setView(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (this.workerThread != null) {
            // Quits the worker before the super call; a new thread and handler are created on the
            // next attach.
            this.workerThread.quit();
            this.workerThread = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Uses the context given to the constructor, so strings come from that context's resources.
     */
    private String getString(int id){
        return context.getString(id);
    }
}
