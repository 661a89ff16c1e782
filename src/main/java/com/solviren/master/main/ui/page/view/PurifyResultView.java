/*
 * Frame layout that paints a filled circle holding a tick icon and an optional top and bottom text
 * line, with a divider child across the middle and an inflated button panel near the circle's
 * bottom. onLayout derives every position from the view size: the diameter is the width divided by
 * 1.9 and the center sits at half the width and 1/2.4 of the height. dispatchDraw paints the
 * circle and text before the children, so the panel and divider lie on top. The first layout pass
 * plays a one-time scale-in animation, guarded by an AtomicBoolean.
 */
package com.solviren.master.main.ui.page.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;

import com.solviren.common.utils.pm.AppContext;
import com.solviren.masterlib.helper.FontLoader;
import com.kingstudio.purify.R;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressLint("NewApi")
public class PurifyResultView extends FrameLayout {
    private Paint paint;
    private View contentView;
    private Button actionButton;
    private int width;
    private float diameter;
    private View divider;
    private float centerX;
    private float centerY;
    float releaseTextSize;
    float titleTextSize;
    private float paddingTopBottom;
    private float topTextWidth;
    private float bottomTextWidth;
    private Drawable tickIcon;
    private String topText;
    private String bottomText;
    private int height;
    private AtomicBoolean laidOut;

    public PurifyResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tickIcon = AppContext.getResources().getDrawable(R.drawable.purify_result_tick);
        topText = null;
        bottomText = null;

        releaseTextSize = AppContext.getResources().getDimension(R.dimen.purify_result_release_text_size);
        titleTextSize = AppContext.getResources().getDimension(R.dimen.purify_result_title_text_size);
        topTextWidth = 0f;
        bottomTextWidth = 0f;
        paddingTopBottom = AppContext.getResources().getDimension(R.dimen.purify_result_padding_top_bottom);
        laidOut = new AtomicBoolean(false);
        // initPaint also inflates the children, so the button exists once the constructor returns
        // and setContent can set its text.
        initPaint(context);
    }

    public PurifyResultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PurifyResultView(Context context) {
        this(context, null);
    }

    private void inflateContent(Context context) {
        // The panel is added with a fixed size from dimension resources; onLayout reads its
        // measured size to place it.
        contentView = LayoutInflater.from(context).inflate(R.layout.purify_result_layout, null);
        actionButton = (Button) contentView.findViewById(R.id.purify_result_btn);
        int width = (int) AppContext.getResources().getDimension(R.dimen.purify_result_btn_width);
        int height = (int) AppContext.getResources().getDimension(R.dimen.purify_result_btn_height);
        addView(contentView, new ViewGroup.LayoutParams(width, height));
        divider = new View(context);
        divider.setBackgroundColor(Color.WHITE);
        divider.setAlpha(0.2f);
        addView(divider, new ViewGroup.LayoutParams(2, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void initPaint(Context context) {
        inflateContent(context);
        Typeface tf = FontLoader.getTypeface(0);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(tf);
    }

    private void applyGreen() {
        if (paint != null) {
            paint.setColor(0xff2089fc);
        }
    }

    private void applyWhite() {
        if (paint != null) {
            paint.setColor(Color.WHITE);
        }
    }

    private void setTopTextSize() {
        if (paint != null) {
            // Top text is a seventh of the radius and bottom text a sixth; measureTexts uses the
            // same ratios so the stored widths match what is drawn.
            paint.setTextSize(getRadius() / 7f);
        }
    }

    private void setBottomTextSize() {
        if (paint != null) {
            paint.setTextSize(getRadius() / 6f);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        setSize(right - left, bottom - top);
        measureTexts();
        int radius = (int) getRadius();
        // The tick is a square a third of the radius wide; radius 100 gives 33 by 33.
        tickIcon.setBounds(0, 0, radius / 3, radius / 3);

        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        int left2 = (int) centerX - width / 2;
        // The panel is centered horizontally, its bottom paddingTopBottom above the circle's
        // bottom edge.
        int top2 = (int) (centerY + radius - height - paddingTopBottom);
        contentView.layout(left2, top2, left2 + width, top2 + height);

        int marginLR = radius / 3;
        // The divider is inset by a third of the radius on each side: center 200 and radius 90
        // give x from 140 to 260, and y from centerY - 1 to centerY + 1.
        int dividerLeft = (int) (centerX - radius + marginLR);
        int dividerTop = (int) centerY - 1;
        int dividerRight = (int) (radius + centerX - marginLR);
        int dividerBottom = (int) centerY + 1;
        divider.layout(dividerLeft, dividerTop, dividerRight, dividerBottom);

        // compareAndSet lets the animation start on the first layout only, though onLayout runs
        // again on later passes.
        if (laidOut.compareAndSet(false, true)) {
            playEntryAnimation();
        }
    }

    private void setSize(int w, int h) {
        width = w;
        height = h;
        // Example: 380 by 480 gives diameter 200, radius 100 and center (190, 200).
        diameter = width / 1.9f;
        centerX = width / 2f;
        centerY = height / 2.4f;
        paint.setTextSize(diameter * 0.3f);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (paint != null) {
            int mS = canvas.save();
            applyGreen();
            float radius = getRadius();
            canvas.drawCircle(centerX, centerY, radius, paint);
            canvas.restoreToCount(mS);

            mS = canvas.save();
            Rect bounds = tickIcon.getBounds();
            canvas.translate(centerX - (bounds.right - bounds.left) / 2, centerY - radius + paddingTopBottom);
            tickIcon.draw(canvas);
            canvas.restoreToCount(mS);

            if (!TextUtils.isEmpty(topText)) {
                mS = canvas.save();
                applyWhite();
                setTopTextSize();
                float textTop = 0f;
                float textRadius = radius * 2f;
                // Text that fits the diameter is centered on centerX; wider text is shifted so its
                // left edge meets the circle's left edge. Example: radius 100, centerX 190 and
                // text width 260 give x = 190 - 100 + 130 = 220.
                if (textRadius >= topTextWidth) {
                    textTop = centerX;
                } else {
                    textTop = centerX - radius + topTextWidth / 2;
                }
                float textTop2 = centerY - radius / 3f + paint.getTextSize();
                canvas.drawText(topText, textTop, textTop2, paint);
                canvas.restoreToCount(mS);
            }

            if (!TextUtils.isEmpty(bottomText)) {
                mS = canvas.save();
                applyWhite();
                setBottomTextSize();
                float textWidth = 0f;
                float halfWidth = radius * 2;
                if (halfWidth >= bottomTextWidth) {
                    textWidth = centerX;
                } else {
                    textWidth = centerX - radius + bottomTextWidth / 2;
                }
                // The bottom baseline sits a third of the radius below the center, and the top
                // line sits above it, so the two lines are on either side of the divider.
                float textHeight = radius / 3f + centerY;
                canvas.drawText(bottomText, textWidth, textHeight, paint);
                canvas.restoreToCount(mS);
            }

            super.dispatchDraw(canvas);
        }
    }

    public void setContent(String topText, String bottomText, String buttonText, OnClickListener listener) {
        this.topText = topText;
        this.bottomText = bottomText;

        // A null listener leaves any earlier click listener in place.
        if (actionButton != null) {
            actionButton.setText(buttonText);
            if (listener != null) {
                actionButton.setOnClickListener(listener);
            }
        }
        // Measuring here uses the radius from the last layout; before any layout the radius is 0,
        // and onLayout measures again.
        measureTexts();
    }

    private float getRadius() {
        return diameter * 0.5f;
    }

    private void measureTexts() {
        if (!TextUtils.isEmpty(topText)) {
            paint.setTextSize(getRadius() / 7f);
            topTextWidth = paint.measureText(topText);
        }
        if (!TextUtils.isEmpty(bottomText)) {
            paint.setTextSize(getRadius() / 6f);
            bottomTextWidth = paint.measureText(bottomText);
        }
    }

    private void playEntryAnimation() {
        // Scales from nothing to full size about the circle center over 300 ms; the pivot is given
        // in absolute pixels.
        ScaleAnimation scaleAnim = new ScaleAnimation(0f, 1f, 0f, 1f, centerX, centerY);
        scaleAnim.setInterpolator(new AccelerateInterpolator());
        scaleAnim.setDuration(300);
        startAnimation(scaleAnim);
    }
}
